package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.common.internal.AbstractPrincipal;
import com.torvevia.sdk.plugin.desktop.profile.IProfileValue;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.desktop.user.IUser;
import com.dranetor.sdk.plugin.desktop.usergroup.IUserGroup;

import java.lang.ref.SoftReference;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Resolves which combinations of profile values the publication's recipients fall into, by walking
 * each user's group ancestry. State is rebuilt on each findScopes call, so one instance is not
 * meant for concurrent use.
 */
class ProfileResolutionEngine
{
    private static final int TOP_N = 10000; // Max number of InfoObjects to fetch from InfoStore in one batch
    
    private Publication m_publication;
    private IInternalInfoStore m_infoStore;
    private Set m_effectiveProfiles;   //dbid only
    private Map m_profileValues;       //<principal dbid, Scope>
    private Map m_ancestorMap;         //used as part of the recursive algorithm
    /**
     * Soft reference so the per-group result cache can be dropped under memory pressure; a cleared
     * cache only costs recomputation, never correctness.
     */
    private SoftReference m_cacheRef;  //<principal dbid, ScopeSet>, cache used greatly speedup recursive operationse
    
    // Constructor.  We need the infoStore to have access to useful query operations in the InfoStore,
    // without fetching the actual objects.
    ProfileResolutionEngine(Publication publication, IInternalInfoStore infoStore)
    {
        m_publication = publication;
        m_infoStore = infoStore;
        // Starts with an empty referent so cache lookups find nothing until the first result is
        // stored.
        m_cacheRef = new SoftReference(null);
    }

    // Find all profile scopes given the current set of Profiles, Subscribers
    public Set findScopes() throws SDKException
    {
        Set scopes = null;
        
        // Get all subscribers
        Set explicitSubscribers = new HashSet(m_publication.getPrincipals());
        // Excluded principals are removed up front; if nothing remains, no query is issued and an
        // immutable empty set is returned.
        explicitSubscribers.removeAll(m_publication.getExcludedPrincipals());
        
        // If there are any, force all property values, and recursively compute
        if (explicitSubscribers.size() > 0)
        {
            // Must run before scope resolution, since findScopesForAllRecipients reads
            // m_profileValues and m_effectiveProfiles set here.
            getProfileValuesFromAllPrincipals();
            scopes = new HashSet(findScopesForAllRecipients(explicitSubscribers));
        }
        else
        {
            scopes = Collections.EMPTY_SET;
        }
        
        return scopes;
    }

    // Get profile values from all principals.
    private void getProfileValuesFromAllPrincipals() throws SDKException
    {
        m_profileValues = new HashMap();
        m_effectiveProfiles = m_publication.getEffectiveProfiles();
        
        //If there are no effective profiles we can skip this step
        if (m_effectiveProfiles.size() > 0)
        {
            //Query all principals for their profile values.
            //Cache profile values for efficiency since these will be needed multiple times.
            String selectClause = "SI_OBTYPE, SI_PROFILE_VALUES FROM CI_SYSTEMOBJS";
            // buildIDList is only reached when m_effectiveProfiles is non-empty, which it requires
            // because it reads the first element unconditionally.
            String whereClause = "Descendents(\"SI_NAME = 'Profile-Principal'\"" + ", \"SI_ID in (" + buildIDList(m_effectiveProfiles) + ")\")";
            IInfoObjects objs = queryNextBatchOfObjects(selectClause, whereClause, null);
            
            // A while loop is used because queryNextBatchOfObjects needs a non-empty previous batch
            // to compute the next starting ID; the loop stops on the first empty batch.
            while (objs.size() > 0)
            {
                //Cache Profile values
                for (int i = 0; i < objs.size(); i++)
                {
                    AbstractPrincipal principal = (AbstractPrincipal)objs.get(i);
                    List profileValues = principal.getProfileValues();
                    
                    Iterator iter = profileValues.iterator();
                    while (iter.hasNext())
                    {
                        IProfileValue v = (IProfileValue)iter.next();
                        // Values for profiles not in the effective set are ignored, so a principal
                        // with only such values gets no Scope entry.
                        if (m_effectiveProfiles.contains(new Integer(v.getProfileID())))
                        {
                            Integer principalID = new Integer(principal.getID());
                            
                            //Add Profile Values
                            Scope scope = (Scope)m_profileValues.get(principalID);
                            if (scope == null)
                            {
                                scope = new Scope();
                                m_profileValues.put(principalID, scope);
                            }
                            
                            // A principal with two values for the same profile keeps whichever
                            // Scope.putProfileValue lets stand.
                            scope.putProfileValue(v.getProfileID(), v.getFormula());
                        }
                    }
                }
                
                //Fetch remainder of objects.  Avoids loading all objects into memory at the same time.
                objs = queryNextBatchOfObjects(selectClause, whereClause, objs);
            }
        }
    }
    
    //Find Scopes for each subscriber.  Note that the same scope can be found for multiple recipients.
    //If we find that the target scope already exists, then we merge this with the existing scope.
    private ScopeSet findScopesForAllRecipients(Set explicitSubscribers) throws SDKException
    {
        //For each parent group, determine (recursively) if there are different Profile values associated
        //with the group.  If so assign the principal with the group either directly or through a more local group.
        
        //We can conceptualize this process as creating a scope, a set of profile values for which the same set of users are members,
        //and then associating the scope with the principal object.  Therefore, effectively we are associating the principal
        //with profile values from parent groups, if any exist.
        
        //Algorithm:
        //For each user in list, recursively trace up group structure until values are found for all profiles,
        //or no values are found for a given branch
        
        String idList = buildIDList(explicitSubscribers);
        String selectClause = "SI_OBTYPE, SI_USERGROUPS FROM CI_SYSTEMOBJS";
        // Matches the subscribers themselves plus all users beneath subscribed groups, restricted
        // to object type 19; the ID list must be non-empty, which findScopes guarantees.
        String whereClause = "(SI_ID in (" + idList + ")" +
                             " OR " +
                             "Descendents(\"SI_NAME='UserGroup-User'\", \"SI_ID in (" + idList + ")\"))" +
                             " AND SI_OBTYPE = " + 19;
        
        ScopeSet finalScopes = new ScopeSet();
        
        //Only do this if we have one or more profiles
        if (m_effectiveProfiles.size() > 0)
        {
            IInfoObjects objs = queryNextBatchOfObjects(selectClause, whereClause, null);
            while (objs.size() > 0)
            {
                // Ancestors are fetched per batch, so groups referenced by this batch's users are
                // always present in the map.
                m_ancestorMap = getAncestors(objs);
                
                for (int i = 0; i < objs.size(); i++)
                {   
                    IUser recipient = (IUser)objs.get(i);
                    
                    // Exclusion is checked again here because a user reached through a subscribed
                    // group may be excluded individually.
                    if (!m_publication.getExcludedPrincipals().contains(new Integer(recipient.getID())))
                    {
                        addScopes(recipient.getID(), findScopesFor(recipient), finalScopes);
                    }
                }
                
                //Fetch remainder of objects.  Avoids loading all objects into memory at the same time.
                objs = queryNextBatchOfObjects(selectClause, whereClause, objs);
            }
        }
        else
        {
            //Handle trivial case where we only have one scope that includes all users.
            Scope trivialScope = Scope.emptyScope();
            // With no profiles every recipient shares one scope, so all non-excluded IDs go into a
            // single Scope.
            trivialScope.initPrincipals();
            
            //Add all non-excluded principals to trivial scope
            IInfoObjects objs = queryNextBatchOfObjects(selectClause, whereClause, null);
            while (objs.size() > 0)
            {
                for (int i = 0; i < objs.size(); i++)
                {
                    IInfoObject obj = (IInfoObject)objs.get(i);
                    
                    if (!m_publication.getExcludedPrincipals().contains(new Integer(obj.getID())))
                    {
                        trivialScope.putPrincipal(obj.getID());
                    }
                }
                
                //Fetch remainder of objects.  Avoids loading all objects into memory at the same time.
                objs = queryNextBatchOfObjects(selectClause, whereClause, objs);
            }

            //Add trivial scope to the final set of scopes
            finalScopes.add(trivialScope);
        }
        
        return finalScopes;
    }
    
    //Find scopes for a particular principal, by recursively examining the profile values
    //associated with its parent group.
    //If a more local set of profile values exists, then we use that in conjuction with the parent set.
    private ScopeSet findScopesFor(IUser user) throws SDKException
    {
        // Users start from their direct groups; the user itself is not cached since each user is
        // processed once.
        return findScopesFor(user, user.getGroups());
    }
    
    private ScopeSet findScopesFor(IUserGroup group) throws SDKException
    {
        // Groups are shared by many users, so their results are memoised per group ID to avoid
        // re-walking the same ancestry.
        ScopeSet scopes = fetchCachedResult(group.getID());
        if (scopes == null)
        {
            scopes = findScopesFor(group, group.getParentGroups());
            
            //Cache the results for quick future access.
            cacheResult(group.getID(), scopes);
        }
        
        return scopes;
    }
    
    //Cache the scopes for a particular principal dbid
    private void cacheResult(int principalID, ScopeSet scopes)
    {
        Map theCache = (Map)m_cacheRef.get();
        if (theCache == null)
        {
            theCache = new HashMap();
            
            // The previous referent was collected, so a fresh map is wrapped; earlier entries are
            // already gone.
            m_cacheRef = new SoftReference(theCache);
        }
        
        theCache.put(new Integer(principalID), scopes);
    }
    
    //Fetches cached scopes for the given principal dbid.
    private ScopeSet fetchCachedResult(int principalID)
    {
        Map theCache = (Map)m_cacheRef.get();
        if (theCache != null)
        {
            return (ScopeSet)theCache.get(new Integer(principalID));
        }
        else
        {
            return null;
        }
    }
    
    // Find all of the scopes to which the supplied IInfoObject should be added.
    // Each InfoObject that is a member of a given user group must receive a docInstance for
    // each scope of profile values.
    private ScopeSet findScopesFor(IInfoObject obj, Set parentGroupIDs) throws SDKException
    {
        ScopeSet scopes = new ScopeSet();
        
        //Get profile values for principal
        Scope principalValues = (Scope)m_profileValues.get(new Integer(obj.getID()));
        
        //If there are no parent groups then we have reached the top of the tree
        if (parentGroupIDs.size() == 0)
        {
            if (principalValues != null)
            {
                scopes.add(principalValues);
            }
        }
        //Otherwise see if the parent groups have different profile values, if so we need to trace up
        //to its parent, etc. until the tree has been traversed completely.
        else
        {
            Iterator i = parentGroupIDs.iterator();
            while (i.hasNext())
            {
                // The ancestor map holds every group above the current batch, so lookups here are
                // expected to succeed.
                IUserGroup parent = (IUserGroup)m_ancestorMap.get(i.next());
                ScopeSet parentScopes = findScopesFor(parent);
                if (parentScopes.size() > 0)
                {
                    //Need to merge values from parent with values directly from principal,
                    //if principal has them.
                    if (principalValues != null)
                    {
                        Iterator iter = parentScopes.iterator();
                        while (iter.hasNext())
                        {
                            Scope parentScope = (Scope)iter.next();
                            // A copy is merged so cached parent scopes are never altered by a
                            // child's values.
                            Scope mergedScope = parentScope.copyValues();
                            mergedScope.merge(principalValues);
                            scopes.add(mergedScope);
                        }
                    }
                    //Otherwise, simply add parent scopes
                    else
                    {
                        scopes.addAll(parentScopes);
                    }
                }
                else if (principalValues != null)
                {
                    // When a parent branch yields nothing the principal's own values still form a
                    // scope; several such branches collapse into one because ScopeSet keys on the
                    // values.
                    scopes.add(principalValues);
                }
            }
        }
        
        return scopes;
    }
    
    private Map getAncestors(IInfoObjects objs) throws SDKException
    {
        String selectClause = "SI_OBTYPE, SI_USERGROUPS FROM CI_SYSTEMOBJS";
        String whereClause = "Ancestors(\"SI_NAME = 'UserGroup-User'\", \"SI_ID in (" + buildIDList(objs) + ")\")";

        Map ancestorMap = new HashMap();
        
        IInfoObjects ancestorObjects = queryNextBatchOfObjects(selectClause, whereClause, null);
        do
        {
            for (int i = 0; i < ancestorObjects.size(); i++)
            {
                IUserGroup ancestor = (IUserGroup)ancestorObjects.get(i);
                ancestorMap.put(new Integer(ancestor.getID()), ancestor);
            }
            
            //Fetch remainder of objects.  Avoids loading all objects into memory at the same time.
            ancestorObjects = queryNextBatchOfObjects(selectClause, whereClause, ancestorObjects);
        } while (ancestorObjects.size() > 0);
        
        return ancestorMap;
    }
    
    //Add one or more scopes to a resulting ScopeSet.
    //Before doing so we clean up the children scopes, and set the representative.
    private void addScopes(int principalID, ScopeSet newScopes, ScopeSet finalScopes) throws SDKException
    {   
        //If there are no new scopes, create an emptyScope object.
        if (newScopes.size() == 0)
        {
            // A user with no values anywhere still gets a scope, the empty one, so every recipient
            // is assigned somewhere.
            newScopes.add(Scope.emptyScope());
        }
        else
        {
            //Before doing anything else combine the valued deployment scopes if the resolution type is collapsed
            newScopes = m_publication.getProfileResolutionType() == 1 ? collapseScopes(combineScopes(newScopes)) : newScopes;
        }
        
        //First set up the principals for each newScope
        Iterator iter = newScopes.iterator();
        while (iter.hasNext())
        {
            Scope s = (Scope)iter.next();
            // Equal value sets share a single representative Scope that accumulates every
            // principal with those values.
            if (finalScopes.contains(s))
            {
                Scope representative = finalScopes.getRepresentative(s);
                representative.putPrincipal(principalID);
            }
            else
            {
                //Initialize the Scope's set of principals and add current principal
                s.initPrincipals(); 
                s.putPrincipal(principalID);
                
                //Add scope to final scope list
                finalScopes.add(s);
            }
        }
    }

    /** Attempt to combine the valued scopes
     * 
     * For each scope S1i in S1 loop over all scopes S2j collected so far in the result set
     * if S2j and S1i contain unequal non-null profile value property values for the same profile ID, 
     * this set of scopes cannot be combined so continue on to the next scope
     * otherwise set the merged scope S1i&S2j aside and continue
     * 
     * after the inner loop the merged scopes and S1i are added to the result set; equal scopes replace each other
     */
    private ScopeSet combineScopes(ScopeSet scopes)
    {
        ScopeSet r = new ScopeSet();
        
        LinkedList addQueue = new LinkedList();
        
        Iterator iter = scopes.iterator();
        
        while (iter.hasNext())
        {
            Scope si = (Scope)iter.next();
            
            //if the Scope has the same # of expressions as profiles, then it will not be changed so add it right away
            //otherwise it will be inserted later
            if (si.getProfileValues().size() < m_effectiveProfiles.size())
            {
                Iterator iter2 = r.iterator();
                while (iter2.hasNext())
                {
                    Scope sj = (Scope)iter2.next();
                    //for pairs of scopes that will not be changed ignore them
                    if (sj.getProfileValues().size() < m_effectiveProfiles.size())
                    {
                        //see if they conflict if not merge them
                        if (!si.conflicts(sj))
                        {
                            Scope merged = sj.copyValues();
                            merged.merge(si);
                            addQueue.add(merged);
                        }
                    }
                }
            }
            //remove the scopes added so far if any from the queue and add them to the result set
            while (addQueue.size() > 0) r.add(addQueue.removeFirst());
            //add the Scope itself
            r.add(si);
        }
        return r;
    }
    /** Collapses greater scopes into smaller scopes. 
     * 
     * for each S1i return it to the set if S1i is not contained in any S1j <> S1i
     * in the same set
     **/
    private ScopeSet collapseScopes(ScopeSet scopes)
    {
        ScopeSet r = new ScopeSet();
        
        Iterator iter = scopes.iterator();

        while (iter.hasNext())
        {
            Scope si = (Scope)iter.next();
            
            //start with no super set found.  Obviously si is contained in itself but
            //we are interested in only those scopes that don't contain this in an existing Scope object
            boolean superSetFound = false;

            //loop over all other scopes
            Iterator j = scopes.iterator();
            while (j.hasNext() && !superSetFound)
            {
                Scope sj = (Scope)j.next();
                // Identity, not equality, excludes si itself; within a ScopeSet equal value maps
                // cannot both be present, so no equal duplicate survives twice.
                if (si != sj && sj.getProfileValues().entrySet().containsAll(si.getProfileValues().entrySet()))
                {
                    superSetFound = true;
                }
            }
            //if none found place Scope in result set
            if (!superSetFound) r.add(si);
        }
        return r;
    }
    
    private IInfoObjects queryNextBatchOfObjects(String selectClause, String whereClause, IInfoObjects lastBatch) throws SDKException
    {
        // Keyset paging: each batch asks for IDs above the last one returned, relying on ORDER BY
        // SI_ID. lastBatch must be non-empty, which the callers' loops ensure.
        int lastId = lastBatch == null ? 0 : ((IInfoObject)lastBatch.get(lastBatch.size() - 1)).getID(); 
        String query = "SELECT TOP " + TOP_N + " " + selectClause +
                       " WHERE " + "(" + whereClause + ")" + 
                       " AND SI_ID > "+ lastId +
                       " ORDER BY SI_ID";       
        return m_infoStore.query(query);
    }
    
    private static String buildIDList(IInfoObjects objs)
    {
        // Precondition: objs is non-empty; get(0) is read unconditionally.
        StringBuffer buff = new StringBuffer(Integer.toString(((IInfoObject)objs.get(0)).getID()));
        for (int i = 1; i < objs.size(); i++)
        {
            buff.append(",");
            buff.append(Integer.toString(((IInfoObject)objs.get(i)).getID()));
        }
        
        return buff.toString();
    }
    
    private static String buildIDList(Set principalIDs)
    {
        Iterator itr = principalIDs.iterator();
        // Precondition: the set is non-empty, otherwise next() throws.
        StringBuffer buff = new StringBuffer(itr.next().toString());
        while (itr.hasNext())
        {
            buff.append(","); 
            buff.append(itr.next().toString());
        }
        return buff.toString();
    }    
    
    /**
     * A set of scopes keyed by their profile-value map, so two Scope objects with equal values
     * count as one; the stored one is the representative.
     */
    private static class ScopeSet extends AbstractSet
    {
        HashMap m_map = new HashMap();
        
        public ScopeSet()
        {
            //default constructor is fine.
        }
        
        public ScopeSet(ScopeSet other)
        {
            m_map.putAll(other.m_map);
        }
        
        public Scope getRepresentative(Scope scope)
        {
            return (Scope)m_map.get(scope.getProfileValues());
        }
        
        // Override Abstract Set methods
        
        public boolean add(Object obj)
        {
            Scope scope = (Scope)obj;
            // Replaces any earlier scope with equal values. Unlike Set.add, this returns true when
            // an entry was replaced, not when one was newly added.
            return m_map.put(scope.getProfileValues(), scope) != null;
        }
        
        public boolean contains(Object o)
        {
            if (o instanceof Scope)
                return getRepresentative((Scope) o) != null;

            return false;
        }
        
        public boolean remove(Object o)
        {
            if (o instanceof Scope)
                return m_map.remove(((Scope)o).getProfileValues()) != null;

            return false;
        }
        
        public int size()
        {
            return m_map.size();
        }
        
        public Iterator iterator()
        {
            final Iterator delegate = m_map.entrySet().iterator();
            return new Iterator()
                {
                    public boolean hasNext() { return delegate.hasNext(); }
                    // Yields the stored scopes themselves, so callers can mutate representatives
                    // in place.
                    public Object next() { return ((Map.Entry) delegate.next()).getValue(); }
                    public void remove() { delegate.remove(); }
                };
        }
    }
    
}
