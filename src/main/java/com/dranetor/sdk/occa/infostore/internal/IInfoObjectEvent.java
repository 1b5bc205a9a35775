/*
 * Gives listeners the context of an info object event: the store, the object and its collection,
 * the security session, untyped event data and an int mode, with CeEventType listing the event
 * codes.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

/**
 * Contains information regarding a InfoObjectEvent
 */
public interface IInfoObjectEvent
{

    IInternalInfoStore getInfoStore();

    IPersistInfoObject getInfoObject();

    IInfoObjects getInfoObjects();

    ISecuritySession getSecuritySession();

    Object getEventInfo();

    int getMode();

    /**
     * Twelve distinct int codes from 1 to 12; a new event kind needs an unused value.
     */
    interface CeEventType
    {
        public static final int PREPARE_COPY = 1;
        public static final int PREPARE_COMMIT = 2;
        public static final int PREPARE_SCHEDULE = 3;
        public static final int PREPARE_DELETE = 4;
        public static final int AFTER_COMMIT = 5;
        public static final int AFTER_DELETE = 6;
        public static final int PREPARE_SEND_TO = 7;
        public static final int AFTER_SENDTO = 8;
        public static final int PREPARE_IMPORT = 9;
        public static final int PREPARE_DELIVERY_TO_INBOX = 10;
        public static final int AFTER_FILE_UPDATE = 11;
        public static final int AFTER_COPY = 12;

    }
}
