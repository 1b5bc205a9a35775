/*
 * Adds inherited, dirty and existing flags to RightID. It serializes the first two after the
 * superclass state and leaves loading, preloading and saving rights through the admin interfaces
 * to subclasses.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ICacheControllerAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

abstract class AbstractRight extends RightID
{
    protected boolean m_inherited;
    protected boolean m_dirty;
    protected boolean m_exists;

    protected AbstractRight() {
	this.m_inherited = false;
    }

    public AbstractRight(final int id, final DescriptionID desc, final String category, final int collection) {
	super(id, desc, category, collection);
    }

    public boolean isInherited() {
	return this.m_inherited;
    }

    public boolean isDirty() {
	return this.m_dirty;
    }

    public boolean isExisting() {
	return this.m_exists;
    }

    public void setInherited(final boolean inherited) {
	this.m_inherited = inherited;
	// Every call marks the right dirty, even when the value is unchanged, so update() always
	// dirties the target.
	this.m_dirty = true;
    }

    /**
     * Writes the superclass state first, then inherited, then dirty, and readExternal must read
     * them in the same order. m_exists is not written, so reading never restores it.
     */
    public void writeExternal(final ObjectOutput out) throws IOException {
	super.writeExternal(out);
	out.writeBoolean(this.m_inherited);
	out.writeBoolean(this.m_dirty);
    }

    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
	super.readExternal(in);
	this.m_inherited = in.readBoolean();
	this.m_dirty = in.readBoolean();
    }

    protected void update(final AbstractRight right) {
	this.setInherited(right.isInherited());
    }

    abstract void loadRights(final IRightsAdmin p0, final int p1, final int p2, final String p3, final int p4) throws SDKException;

    abstract void preloadRights(final ICacheControllerAdmin p0, final int p1, final int p2, final String p3) throws SDKException;

    abstract void saveRights(final IRightsAdmin p0, final int p1, final int p2, final String p3) throws SDKException;
}
