/*
 * Pairs an HttpRequest with the HttpListener it belongs to, plus a closed flag that callers read
 * and set; nothing here changes the request or listener after construction.
 */
package optifine;

public class HttpPipelineRequest
{
    private HttpRequest httpRequest = null;
    private HttpListener httpListener = null;
    private boolean closed = false;
    private static int[] defaultFlags;

    static
    {
        initDefaultFlags();
    }

    public boolean isClosed()
    {
        return this.closed;
    }

    public void setClosed(final boolean closed)
    {
        this.closed = closed;
    }

    public HttpPipelineRequest(final HttpRequest httpRequest, final HttpListener httpListener)
    {
        // The static initializer stores 0 in defaultFlags[0], so this comparison is false and a
        // new request starts not closed.
        this.closed = HttpPipelineRequest.defaultFlags[0] != 0;
        this.httpRequest = httpRequest;
        this.httpListener = httpListener;
    }

    public HttpListener getHttpListener()
    {
        return this.httpListener;
    }

    private static void initDefaultFlags()
    {
        HttpPipelineRequest.defaultFlags = new int[1];
        HttpPipelineRequest.defaultFlags[0] = 0;
    }

    public HttpRequest getHttpRequest()
    {
        return this.httpRequest;
    }
}
