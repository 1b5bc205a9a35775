/*
 * Keeps one object's security principals in a map keyed by Integer ID. loadPrincipals fills the
 * map from the subclass's queryPrincipals result, and iterator, size and toString read it back.
 * The known rights, limits and roles come from the constructor or, later, from a type 0 event
 * delivered to the listener built in makeListener.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IPrincipalsBase;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRoleID;
import com.dranetor.sdk.occa.infostore.ISecurityPrincipal;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.ISecurityResult;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

abstract class AbstractPrincipalsBase implements IPrincipalsBase
{
    protected Map m_principals;
    protected IRightID[] m_knownRights;
    protected IRightID[] m_knownLimits;
    protected IRoleID[] m_knownRoles;
    protected ISecuritySession m_session;
    protected boolean m_bGlobalFolderInheritance;
    protected int m_objID;
    protected AbstractSecEventListener m_loadListener;

    public AbstractPrincipalsBase() {
    }

    /**
     * Starts with an empty map and global folder inheritance on. The listener is marked loaded at
     * once only when all three known arrays are supplied; otherwise they wait for a type 0 event.
     */
    public AbstractPrincipalsBase(final IRightID[] rgKnownRights, final IRightID[] rgKnownLimits, final IRoleID[] rgKnownRoles, final ISecuritySession session, final int objectID, final ISecEventListener parent) {
	this.m_principals = new HashMap();
	this.m_knownRights = rgKnownRights;
	this.m_knownLimits = rgKnownLimits;
	this.m_knownRoles = rgKnownRoles;
	this.m_session = session;
	this.m_bGlobalFolderInheritance = true;
	this.m_objID = objectID;
	// Must run before the setLoaded call below, which would otherwise dereference a null listener.
	this.makeListener(parent);
	if (this.m_knownRights != null && this.m_knownLimits != null && this.m_knownRoles != null) {
	    this.m_loadListener.setLoaded(0);
	}
    }

    protected void makeListener(final ISecEventListener parent) {
	// Null events and all types other than 0 are ignored, while a type 0 event replaces all three
	// known arrays with whatever the event returns.
	this.m_loadListener = new AbstractSecEventListener() {
	    public void update(final ISecUpdateEvent event) throws SDKException {
		if (event != null) {
		    final int eventID = event.getType();
		    if (eventID == 0) {
			AbstractPrincipalsBase.this.m_knownRights = event.getKnownRights();
			AbstractPrincipalsBase.this.m_knownLimits = event.getKnownLimits();
			AbstractPrincipalsBase.this.m_knownRoles = event.getKnownRoles();
		    }
		}
	    }
	};
	this.m_loadListener.setParent(parent);
    }

    protected AbstractPrincipalBase getPrincipal(final int principalID) {
	// Boxes the ID to match the Integer keys written by putPrincipal, and returns null for an
	// unknown ID.
	return (AbstractPrincipalBase) this.m_principals.get(new Integer(principalID));
    }

    public boolean isGlobalInheritFolders() {
	return this.m_bGlobalFolderInheritance;
    }

    abstract AbstractPrincipalBase newPrincipal(final int p0, final String p1);

    abstract ISecurityResult queryPrincipals(final ISecCacheControllerAdmin p0, final ISecRightsAdmin p1, final int p2, final boolean p3) throws SDKException;

    /**
     * A duplicate ID returns the existing principal and ignores the new name, so repeated imports
     * merge into one entry.
     */
    AbstractPrincipalBase putPrincipal(final int principalID, final String principalName) {
	AbstractPrincipalBase op = this.getPrincipal(principalID);
	if (op == null) {
	    op = this.newPrincipal(principalID, principalName);
	    this.m_principals.put(new Integer(principalID), op);
	}
	return op;
    }

    void loadPrincipals(final ISecCacheControllerAdmin cacheAdmin, final ISecRightsAdmin rightsAdmin, final int objectID, final boolean isUseCache) throws SDKException {
	final ISecurityResult sr = this.queryPrincipals(cacheAdmin, rightsAdmin, objectID, isUseCache);
	// A null result or a non-zero status leaves the map untouched without an error. On status 0
	// the result is cast to an ISecurityPrincipal array.
	if (sr != null && sr.getStatus() == 0) {
	    final ISecurityPrincipal[] prazzos = (ISecurityPrincipal[]) sr.getResult();
	    for (int i = 0; i < prazzos.length; ++i) {
		final ISecurityPrincipal op = prazzos[i];
		this.importPrincipal(op);
	    }
	}
    }

    protected void importPrincipal(final ISecurityPrincipal op) throws SDKException {
	final int principalID = op.getID();
	// principal ID 0 carries the global folder inheritance setting
	if (principalID == 0) {
	    this.m_bGlobalFolderInheritance = op.isInheritFolders();
	} else {
	    // A principal listed twice gets importSecurityInfo called twice on the same shared object.
	    final AbstractPrincipalBase ibprincipal = this.putPrincipal(principalID, op.getName());
	    ibprincipal.importSecurityInfo(op);
	}
    }

    public Iterator iterator() {
	return this.m_principals.values().iterator();
    }

    public int size() {
	return this.m_principals.size();
    }

    /**
     * Joins the principals with no separator inside one pair of parentheses, in HashMap order,
     * which is unspecified; an empty map gives "()".
     */
    public String toString() {
	final StringBuffer sb = new StringBuffer();
	sb.append('(');
	Iterator it = this.m_principals.values().iterator();
	while (it.hasNext()) {
	    final AbstractPrincipalBase op = (AbstractPrincipalBase) it.next();
	    sb.append(op.toString());
	}
	sb.append(')');
	return sb.toString();
    }
}
