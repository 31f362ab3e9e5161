/*
 * Downloads one URL on a background thread through HttpPipeline, using the client's proxy, and
 * reports the outcome to a listener on that same thread.
 */
package optifine;

import net.minecraft.client.Minecraft;

public class FileDownloadThread
extends Thread {
    private IFileDownloadListener listener;
    private String urlString = null;

    public String getUrlString() {
        return this.urlString;
    }

    @Override
    public void run() {
        try {
            byte[] data = HttpPipeline.get(this.urlString, Minecraft.getMinecraft().getProxy());
            this.listener.fileDownloadFinished(this.urlString, data, null);
        }
        catch (Exception exception) {
            // Any exception is passed to the listener with null data, so the listener must check
            // the exception argument instead of expecting a throw.
            this.listener.fileDownloadFinished(this.urlString, null, exception);
        }
    }

    public FileDownloadThread(String urlString, IFileDownloadListener listener) {
        this.listener = null;
        this.urlString = urlString;
        this.listener = listener;
    }

    public IFileDownloadListener getListener() {
        return this.listener;
    }
}
