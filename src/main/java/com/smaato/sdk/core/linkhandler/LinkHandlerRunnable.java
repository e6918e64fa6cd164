/*
 * Holds a selector and a single target: selector 0 hands the target to LinkHandler.c as a
 * Runnable, and any other value treats it as a SyncClient and runs a "Delete All Indexes"
 * transaction on its store.
 */
package com.smaato.sdk.core.linkhandler;

import com.amazon.device.ads.m_2;

import storage.IndexStore;

import sync.SyncClient;

public final class LinkHandlerRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    /**
     * Unlike CallbackDispatchRunnable, the target comes first and the selector second.
     */
    public LinkHandlerRunnable(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    // taskType selects which deferred action runs against target.
    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                LinkHandler.c((Runnable) this.target);
                return;
            default: {
                IndexStore store = ((SyncClient) this.target).store;
                m_2 task = new m_2(store, 3);
                store.transactionRunner.runTransaction("Delete All Indexes", task);
                return;
            }
        }
    }
}
