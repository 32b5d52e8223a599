// Stand-in for the Hyphenate helpdesk SDK's QueueIdentityInfo: the service queue a chat goes to.
package com.hyphenate.helpdesk.model;

import java.io.Serializable;

public class QueueIdentityInfo implements Serializable {
    private final String queueName;

    public QueueIdentityInfo(String queueName) {
        this.queueName = queueName;
    }

    public String getQueueName() {
        return queueName;
    }
}
