package com.torvevia.sdk.plugin.desktop.common.internal.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvevia.sdk.om.internal.IInternalObjectManager;
import com.torvevia.sdk.plugin.desktop.CmsFixture;
import com.torvevia.sdk.plugin.desktop.tenant.ITenant;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;

/**
 * The migration destination writes two objects, one new and one existing, through the object
 * manager the import host hands in, and records both in the update results; an existing object's
 * changed content is dropped when the host does not overwrite content.
 */
public class MigrationDestinationJobTest
{
    /** The import host's object manager: writes through the InfoStore (the calls the destination makes). */
    static IInternalObjectManager objectManager(final IInfoStore store)
    {
        // Only insert and update are served: each wraps the single object passed as the first
        // argument in a fresh collection and commits it. Any other call throws
        // UnsupportedOperationException, so the test fails if the destination calls anything else.
        return (IInternalObjectManager) Proxy.newProxyInstance(IInternalObjectManager.class.getClassLoader(),
            new Class[] { IInternalObjectManager.class }, new InvocationHandler()
            {
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
                {
                    String name = method.getName();
                    if (name.equals("insert") || name.equals("update"))
                    {
                        IInfoObjects objs = store.newInfoObjectCollection();
                        objs.add(args[0]);
                        store.commit(objs);
                        return null;
                    }
                    throw new UnsupportedOperationException(name);
                }
            });
    }

    static IInfoObject read(IInfoStore store, int id) throws Exception
    {
        // Querying all three tables by SI_ID finds the object whatever its kind; the first row is
        // taken.
        return (IInfoObject) store.query("SELECT * FROM CI_INFOOBJECTS, CI_SYSTEMOBJECTS, CI_APPOBJECTS WHERE SI_ID=" + id).get(0);
    }

    @Test
    public void insertAndUpdateOfTwoObjectsAreInTheMergedResult() throws Exception
    {
        IInfoStore store = CmsFixture.infoStore();
        IInfoObjects objs = store.newInfoObjectCollection();
        ITenant existing = (ITenant) objs.add("CrystalEnterprise.Tenant");
        existing.setConcurrentLogonLimit(3);
        store.commit(objs);
        // Reading back after the commit gives the tenant as stored, so the update below works on a
        // stored object.
        existing = (ITenant) read(store, existing.getID());

        MigrationDestination dest = new MigrationDestination(null, objectManager(store), false, true);
        IInfoObject added = store.newInfoObjectCollection().add("CrystalEnterprise.Profile");
        added.setTitle("new profile");
        MigrationUpdateResult result = MigrationUpdateResult.newInstance();
        dest.insert(result, added);
        existing.setConcurrentLogonLimit(7);
        MigrationUpdateResult second = MigrationUpdateResult.newInstance();
        dest.update(second, existing);
        // Merging folds the update's outcome into the insert's result, so both the added and the
        // updated lists are checked on one result.
        result.merge(second);

        assertTrue(result.isSuccessful());
        assertEquals(1, result.getAddedObjects().size());
        MigrationUpdateResult.ObjectAddedInfo info = result.getAddedObjects().get(0);
        assertEquals(added.getCUID(), info.getCuid());
        assertEquals("new profile", info.getTitle());
        assertEquals(Collections.singletonList(existing.getCUID()), result.getUpdatedObjectCuids());
        assertEquals("new profile", read(store, added.getID()).getTitle());
        assertEquals(3, ((ITenant) read(store, existing.getID())).getConcurrentLogonLimit());
    }
}
