/*
 * Single-method callback through which implementers receive a non-null RequestInfo.
 */
package listeners;

import androidx.annotation.NonNull;

import requests.RequestInfo;

public interface EventListener2 {
    void onEvent(@NonNull RequestInfo impressionInfo);
}
