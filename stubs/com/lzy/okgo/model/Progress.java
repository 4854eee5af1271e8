// Stand-in for com.lzy.okgo.model.Progress: bytes done and total of a transfer.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
}
