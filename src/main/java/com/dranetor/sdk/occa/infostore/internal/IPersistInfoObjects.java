/*
 * Batch serialization for a collection of info objects across several calls: startPack and
 * continuePack return arrays of wire objects, in info_wire_ob3 or info_wire_ob_xrl4 form, while
 * hasMoreToPack reports whether more remain; startUnpack, continueUnpack and finishUnpack read
 * them back, and merge folds wire objects into the collection. CommitFlags lists the operation
 * codes.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob_xrl4;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

import java.util.List;

/**
 * Provides the Batch Serialization methods for a collection of info objects.
 */
public interface IPersistInfoObjects {

    // Support flags
    public interface CommitFlags {

        /**
         * Consecutive values 0 to 6, not bit masks like IPersistInfoObject.Flags, so compare a
         * code with == rather than &.
         */
        public static final int COMMIT = 0;
        public static final int SCHEDULE = 1;
        public static final int SEND_TO = 2;
        public static final int IMPORT_OBJECT = 3;
        public static final int DELIVERY_TO_INBOX = 4;
        public static final int SCHEDULE_ONSELF = 5;
        public static final int MERGE_IMPORT = 6;
    }

    public void initialize(ISecuritySession session, IInternalInfoStore infoStore);

    public boolean isDirty();

    // Batch Serialization methods.

    public info_wire_ob3[] startPack(int startTagID, boolean startPackFiles, int startTagSize) throws SDKException;

    /**
     * Same inputs as startPack, returning the XRL4 wire form.
     */
    public info_wire_ob_xrl4[] startPack_XRL4(int startTagID, boolean startPackFiles, int startTagSize) throws SDKException;

    public info_wire_ob3[] continuePack(int uiCountTagID, boolean continuePackFiles, int uiCountTagParm0) throws SDKException;

    public info_wire_ob_xrl4[] continuePack_XRL4(int uiCountTagID, boolean continuePackFiles, int uiCountTagParm0) throws SDKException;

    public void startUnpack(ISecuritySession isession, IInternalInfoStore ps, info_wire_ob3[] unpackIObs) throws SDKException;

    /**
     * Overloads are picked by the array type at compile time, so passing a bare null needs a cast.
     */
    public void startUnpack(ISecuritySession isession, IInternalInfoStore ps, info_wire_ob_xrl4[] unpackIObs) throws SDKException;

    public void continueUnpack(info_wire_ob3[] unpackIObs) throws SDKException;

    public void continueUnpack(info_wire_ob_xrl4[] unpackIObs) throws SDKException;

    public void finishUnpack() throws SDKException;

    public void merge(info_wire_ob3[] unpackIObs) throws SDKException;

    public void merge(info_wire_ob_xrl4[] unpackIObs) throws SDKException;

    /**
     * Takes a raw List, so its element type isn't checked at compile time.
     */
    public void initFromSerialization(List listOfIobjs,IInternalInfoStore infoStore, int potentialDirtyCount);

    /**
     * Returns whether this batch instance has more objects to serialize.
     * @return whether this batch instance has more objects to serialize.
     */
	public boolean hasMoreToPack();

    public void cleanupChanges();
    
}
