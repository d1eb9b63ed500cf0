package com.listener;

/** Stand-in for the publisher SDK's answer to the store's rating prompt. */
public interface StarCommentListener {
    void success();

    void fail();
}
