// Stand-in for the NetEase IM SDK (not served by the registry): future of a long call (login, attachment download).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}
