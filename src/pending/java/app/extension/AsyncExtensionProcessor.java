/*
 * Maps one c0_2 to another; callers must handle InterruptedException and ExecutionException.
 */
package app.extension;

import com.adobe.marketing.mobile.c0_2;

import java.util.concurrent.ExecutionException;

public interface AsyncExtensionProcessor {
    c0_2 process(c0_2 data) throws InterruptedException, ExecutionException;
}
