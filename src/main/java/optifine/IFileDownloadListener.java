package optifine;

public interface IFileDownloadListener {

	void fileDownloadFinished(String url, byte[] bytes, Throwable exception);

}
