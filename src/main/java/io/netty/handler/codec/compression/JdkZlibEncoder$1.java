package io.netty.handler.codec.compression;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelPromise;
import io.netty.channel.ChannelPromiseNotifier;

class JdkZlibEncoder$1 implements Runnable {
    private static int[] promiseIndexes;
    final JdkZlibEncoder encoder;
    final ChannelPromise finishPromise;
    final ChannelPromise promise;
    
    static {
        initPromiseIndexes();
    }
    
    private static void initPromiseIndexes() {
        (JdkZlibEncoder$1.promiseIndexes = new int[2])[0] = " ".length();
        JdkZlibEncoder$1.promiseIndexes[1] = (0x50 ^ 0x7B) & ~(0x52 ^ 0x79);
    }
    
    @Override
    public void run() {
        // Starts finishing the encoder with finishPromise, then ties the caller's promise to the
        // resulting future.
        final ChannelFuture finishFuture = this.encoder.finishEncode(this.encoder.ctx(), this.finishPromise);
        // Single-slot array for the caller's promise. ChannelPromiseNotifier completes it with
        // finishFuture's outcome: success, failure or cancellation.
        final ChannelPromise[] promises = new ChannelPromise[JdkZlibEncoder$1.promiseIndexes[0]];
        promises[JdkZlibEncoder$1.promiseIndexes[1]] = this.promise;
        finishFuture.addListener(new ChannelPromiseNotifier(promises));
        "".length();
    }
    
    JdkZlibEncoder$1(final JdkZlibEncoder encoder, final ChannelPromise finishPromise, final ChannelPromise promise) {
        this.encoder = encoder;
        this.finishPromise = finishPromise;
        this.promise = promise;
    }
}
