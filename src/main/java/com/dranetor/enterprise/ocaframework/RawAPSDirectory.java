/*
 * Looks up server entries by querying an InfoStore service, obtained with server-to-server
 * discovery turned off, and returns each match as a property bag. find builds the query from the
 * ServerSpec and, in group mode, resolves the group and its nested subgroups through
 * buildServerGroupInfo. It then runs doQuery, which reads every result batch and turns each wire
 * object into a bag via unpackToBag. For an empty or "aps" kind, the cluster object is fetched in
 * the same query, removed from the results, and its name is copied onto every remaining bag. The
 * stub is freed only in find's finally block, so helpers leave it open.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.collections.EmptyCollections;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorEx3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorEx3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjects3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * RawAPSDirectory
 * 
 *  RawAPSDirectory looks up servers by querying the system objects of the
 * CMS directly.
 */
public class RawAPSDirectory implements IDirectory {

	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.RawAPSDirectory");
	/**
	 * SI_ID of the cluster object; find ORs it into the query and later picks it out of the
	 * results by this id to read SI_CLUSTER_NAME.
	 */
	private static final int CLUSTER_INFO_OBJID = 4;
    
	/**
	 * Returns an empty array when no InfoStore service is obtained. Throws NotFoundInDirectory
	 * when the query returns nothing or, for the cluster-aware kinds, when the cluster object is
	 * missing or is the only row. mode 0 matches SI_NAME exactly; any other mode uses LIKE.
	 */
	public IPropertyBag[] find(ServerSpec spec, String uri, String queryIDsString, int mode) throws OCAFrameworkException {

		String svr = spec.getAPS();
		String targetSearchName = spec.getName();
		String kind = spec.getKind();
		String cluster = spec.getCluster();
		
		InfoStoreEx3 stub=null;
		List props = null;
        // Stays empty unless group mode is set, so the GROUP_ID loop below then writes 0 on every
        // bag.
        Set groupMembers = EmptyCollections.SET;
		
		try {
			if (LOG.isDebugEnabled()) {
				LOG.debug("Directory.find() - svr = " + svr + " target = " + targetSearchName + " uri = " + uri);
			}

			// ;S2SDSCVRY=true tells OCA to turn off server-to-server discovery
			com.dranetor.thirdparty.org.omg.CORBA.Object obj	= ServiceMgrFactory.getServiceMgr().getUnmanagedService("InfoStore", new ServerSpec(svr, "aps",svr,cluster), "osca:iiop://;S2SDSCVRY=true");
			if(obj != null) {
				stub	= InfoStoreEx3Helper.narrow(obj);
			} else {
				return new IPropertyBag[0];
			}
			
			LOG.assertNotNull(stub, "stub is null.");
			
			if (spec.getGroupMode()!=0) {
                List groupIDs = new ArrayList();
                groupIDs.add(new Integer(spec.getGroup()));
                // A fresh history set per call lets the recursive traversal skip any group id it
                // has already queried.
                groupMembers = new HashSet(buildServerGroupInfo(groupIDs, stub, new HashSet()));
			}
			
			StringBuffer condition = new StringBuffer();
			
			// If name and kind is not specified then
			// return cluster name as well
			if ("".equals(kind) || "aps".equals(kind)) {
				// Add Global cluster Id
				queryIDsString += ", SI_CLUSTER_NAME";

				// Example: kind "aps", name "x", mode 0 gives (SI_ID=4) OR (SI_PARENTID=16 AND
				// SI_SERVER_KIND = 'aps' AND SI_NAME = 'x').
				condition
				.append("(SI_ID=")
				.append(CLUSTER_INFO_OBJID)
				.append(") OR ");
			}

			condition.append("(SI_PARENTID=").append(16);
			if (!kind.equals(""))
			{
				// The kind "INVALID" adds no kind filter, like an empty kind, but unlike an empty
				// kind it does not pull in the cluster object.
				if (!kind.equals("INVALID")) {
					condition
					.append(" AND SI_SERVER_KIND = '")
					.append(kind)
					.append("'");
				}
			}
			if (!targetSearchName.equals("")){
				if(mode == 0)
				{
					condition
					.append(" AND SI_NAME = '")
					.append(targetSearchName)
					.append("'");
				}	else
				{
					condition
					.append(" AND SI_NAME like '")
					.append(targetSearchName)
					.append("'");
				}
			}
			// Closes the parenthesis opened with SI_PARENTID, so the OR above pairs the cluster
			// clause with the whole server clause.
			condition.append(')');

			StringBuffer query = new StringBuffer();
			query.append("SELECT ")
			.append(queryIDsString)
			.append(" FROM CI_SYSTEMOBJS WHERE ")
			.append(condition.toString())
			.append(" ORDER BY SI_NAME ASC");
			
			props = doQuery(stub, query.toString());

			if (props == null || props.size() == 0) {
				throw new OCAFrameworkException.NotFoundInDirectory(targetSearchName, null);
			}

			if ("".equals(kind) || "aps".equals(kind)) {
				// We need to add SI_CLUSTER_NAME before the APS name.
				// Remove the entry for the cluster object from the results.
				Iterator iter = props.iterator();
				String clusterName = null;
				while(iter.hasNext()){
					PropertyBag bag = (PropertyBag) iter.next();
					// Only the first bag with the cluster id is taken and removed; the break ends
					// the scan there.
					if(bag.getInt(PropertyIDs.SI_ID)==CLUSTER_INFO_OBJID){
						clusterName = bag.getString(PropertyIDs.SI_CLUSTER_NAME);
						iter.remove();
						break;
					}
				}
				// props.size() is checked again because removing the cluster bag can leave the
				// list empty.
				if (clusterName == null || props.size() == 0) {
					throw new OCAFrameworkException.NotFoundInDirectory(targetSearchName, null);
				}
				iter = props.iterator();
				while (iter.hasNext()) {
					PropertyBag bag = (PropertyBag)iter.next();
					// Example: cluster name "c1" is stored as "@c1" on each server bag.
					bag.setProperty(PropertyIDs.SI_CLUSTER_NAME, '@' + clusterName);
				}
			}
				
            Iterator itr = props.iterator();
            while (itr.hasNext()){
                PropertyBag bag = (PropertyBag)itr.next();
                String name = bag.getString(PropertyIDs.SI_NAME);
                // Matching is by SI_NAME; matches get the requested group id and all others get 0,
                // so every returned bag carries GROUP_ID.
                if (groupMembers.contains(name)) {
                    bag.setProperty(PropertyIDs.GROUP_ID, spec.getGroup());
                } else {
                    bag.setProperty(PropertyIDs.GROUP_ID,0);
                }
            }

            
            return (IPropertyBag[])props.toArray(new IPropertyBag[props.size()]);
		}catch (oca_abuse abuse) {
			LOG.warn("find(): server error", abuse);
			throw new OCAFrameworkException.ServerError(svr, abuse);
		} catch (SystemException e) {
			LOG.warn("find(): communication error", e);
			throw new OCAFrameworkException.CommunicationError(svr,e);
		}finally{		
			if(stub!=null){
				try {
					// A failure to free the stub is only logged, so it cannot replace the result
					// or an exception already thrown.
					stub.free();
				} catch (SystemException e) {
					LOG.warn("find(): failed to release resource", e);
				}
			}
		}
	}

    /**
     * Collects the members of the given groups and, by recursion, of their subgroups. history
     * holds every id already queried, and those ids are skipped, so cyclic nesting ends. Example:
     * group 10 lists subgroup 20, and 20 lists 10. The second call queries 20; the third finds 10
     * in history, builds no query and returns an empty list.
     */
    private Collection buildServerGroupInfo(Collection groups, InfoStoreEx3 stub, Collection history)
        throws oca_abuse, OCAFrameworkException.ServerGroupNotFound {

        Collection memberList = new ArrayList();

        // build query from all server groups
        StringBuffer idsBuf = new StringBuffer();
        Iterator iterator = groups.iterator();
        while (iterator.hasNext()) {
            Integer id = (Integer) iterator.next();
            if (!history.contains(id)) {
                idsBuf.append(id);
                idsBuf.append(',');
                history.add(id);
            }
        }
        // no new server group to traverse so return
        if (idsBuf.length()>0) {
            // Drops the trailing comma, e.g. "10,20," becomes "10,20".
            String queryIDs = idsBuf.substring(0, idsBuf.length() - 1);

            StringBuffer groupQuery = new StringBuffer("SELECT SI_GROUP_MEMBERS, SI_SUBGROUPS FROM CI_SYSTEMOBJECTS WHERE SI_OBTYPE = 17 AND SI_ID in (");
            groupQuery.append(queryIDs);
            groupQuery.append(')');

            // execute the query
            List groupProps = doQuery(stub, groupQuery.toString());

            // Throws only when none of the new ids come back; if just some match, the missing ones
            // pass silently.
            if (groupProps == null || groupProps.size() == 0) {
                throw new OCAFrameworkException.ServerGroupNotFound(queryIDs, "", null);
            }

            Collection subGroups = new ArrayList();
            Iterator iterator1 = groupProps.iterator();
            while (iterator1.hasNext()) {
                PropertyBag serverGroupInfo = (PropertyBag)iterator1.next();
                PropertyBag membersInfo = serverGroupInfo.getPropertyBag(PropertyIDs.SI_GROUP_MEMBERS);
                PropertyBag subGroupsInfo = serverGroupInfo.getPropertyBag(PropertyIDs.SI_SUBGROUPS);

                // add the server group members to the list
                if (membersInfo != null) {
                    // Each nested bag is wrapped with PropertyArrayHelper keyed by SI_TOTAL, and
                    // its elements are appended.
                    List groupMembersList = new PropertyArrayHelper(membersInfo, PropertyIDs.SI_TOTAL);
                    memberList.addAll(groupMembersList);
                }

                // do the same for any subgroups
                if (subGroupsInfo !=null) {
                    List subGroupMembersList =  new PropertyArrayHelper(subGroupsInfo, PropertyIDs.SI_TOTAL);
                    subGroups.addAll(subGroupMembersList);
                }
            }

            if (subGroups.size() != 0) {
                // Recursion to look for any further subgroups
                memberList.addAll(buildServerGroupInfo(subGroups, stub, history));
            }
        }
        return memberList;
    }
	/**
	 * Returns null, not an empty list, when the first batch is empty; find treats that as not
	 * found. When an iterator is also handed back, further batches are fetched into the same
	 * holder until moreData is false. The iterator is freed in finally even if a fetch throws; the
	 * stub is left to the caller.
	 */
	protected List doQuery(InfoStoreEx3 stub, String query) throws oca_abuse {

		InfoWireObjects3Holder out = new InfoWireObjects3Holder();
		InfoObjectWireIteratorEx3Holder itrHolder = new InfoObjectWireIteratorEx3Holder();
		List result = null;

		try {
			stub.queryEx3(1400, 0, query.toString(), out, itrHolder);
			if (out.value.length != 0) {

				InfoObjectWireIteratorEx3 itr = itrHolder.value;
				result = new ArrayList();
				IBagUnpacker clsUnpacker = new WireOb3Unpacker();
				unpackToBag(out.value, clsUnpacker, result);
				if (itr != null) {
					BooleanHolder moreData = new BooleanHolder();
					do {
						// Reuses out; each batch is unpacked before the next call overwrites it.
						itr.getNextBatchEx3(1400, out, moreData);
						unpackToBag(out.value, clsUnpacker, result);

					} while (moreData.value);
				}


			}
		}
		finally {
			if (itrHolder.value != null) {
				itrHolder.value.free();
			}
		}
		return result;
	}
	/**
	 * Skips wire objects with uid 0. For each other object, the shared unpacker is re-initialized
	 * with that object's packed data before unpacking. The wire name and uid are then written over
	 * SI_NAME and SI_ID.
	 */
	private void unpackToBag(info_wire_ob3[] objects, IBagUnpacker unpacker, List props){
		for (int i =0; i < objects.length; i++) {
				info_wire_ob3 obj = objects[i];
				if(obj.uid != 0){
					PropertyBag newBag = new FrameworkPropertyBag();
					unpacker.initialize(objects[i].propBag);
				    newBag.unpack(unpacker);
					newBag.setProperty(PropertyIDs.SI_NAME, objects[i].name);
					newBag.setProperty(PropertyIDs.SI_ID, new Integer(objects[i].uid));
					props.add(newBag);
				}

		}
	}
}
