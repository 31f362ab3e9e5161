/*
 * Posts a byte payload with headers to a URL on a background thread via HttpUtils. It reports the
 * result to a listener on that thread and passes the original content back on success and on
 * failure.
 */
package optifine;

import java.util.Map;

public class FileUploadThread
extends Thread {
    private String urlString;
    private Map headers;
    private byte[] content;
    private IFileUploadListener listener;

    public FileUploadThread(String urlString, Map headers, byte[] content, IFileUploadListener listener) {
        this.urlString = urlString;
        this.headers = headers;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            HttpUtils.post(this.urlString, this.headers, this.content);
            "".length();
            this.listener.fileUploadFinished(this.urlString, this.content, null);
            "".length();
            // One is less than five, so run returns here after a successful post and callback.
            if (" ".length() < (0x2C ^ 0x29)) return;
        }
        catch (Exception exception) {
            // Receives any exception from the post. If the success callback itself throws, the
            // listener is called a second time with that exception.
            this.listener.fileUploadFinished(this.urlString, this.content, exception);
        }
    }

    public IFileUploadListener getListener() {
        return this.listener;
    }

    public byte[] getContent() {
        return this.content;
    }

    public String getUrlString() {
        return this.urlString;
    }
}
