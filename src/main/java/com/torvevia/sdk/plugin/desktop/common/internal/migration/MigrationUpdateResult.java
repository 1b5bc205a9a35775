/*
 * Collects the outcome of one update run: error, exception, warning and info messages, records of
 * objects added, updated or excluded, and an optional general log. Callers get a live collector
 * from the package-private newInstance or a no-op one from getDummyInstance, and the private
 * constructor keeps any class outside this file from extending it. The live collector appends to
 * collections it owns and its getters return those same collections, so callers see and can change
 * its state. merge folds one collector into another and skips a dummy; the general log is created
 * on first request and merged the same way.
 */
package com.torvevia.sdk.plugin.desktop.common.internal.migration;

import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Contains result information for a single update process. Four kinds of messages: Errors, Exceptions, Warnings, Infos.
 * The result is successful as long as neither errors nor exceptions have been added.
 * <p>Besides the messages, it records the objects that were added, updated or excluded during the update, and
 * optionally a general log.</p>
 * <p> The usage pattern is: Create a new instance and fill it with messages.</p>
 *
 */
public abstract class MigrationUpdateResult implements IMigrationUpdateResult
{
	/**
	 * Describes the kind of table in the enterprise a newly created objects lands in.
	 *
	 */
	public static enum ObjectTable { INFOOBJECTS, SYSTEMOBJECTS, APPOBJECTS } ;

	/**
	 * Holds meta information about a newly created object.
	 */
	public static class ObjectAddedInfo
	{
		/**
		 * Stores the four values as given, with no null checks; every field is final, so the
		 * values cannot be reassigned afterwards.
		 */
		public ObjectAddedInfo(final String cuid, final String title, final String kind, final ObjectTable table)
		{
			m_cuid =cuid;
			m_title = title;
			m_kind = kind;
			m_table = table;
		}
		
		public String getCuid()
		{
			return m_cuid;
		}

		public String getTitle()
		{
			return m_title;
		}
		
		public String getKind()
		{
			return m_kind;
		}
		
		public ObjectTable getTable()
		{
			return m_table;
		}

		private final String m_cuid;
		private final String m_title;
		private final String m_kind;
		private final ObjectTable m_table;

	}


    /**
     * Each call returns a new, empty live collector.
     */
    static MigrationUpdateResult newInstance()
    {
        return new MigrationUpdateResultImpl();
    }

    /**
     * Private, so only the nested implementations in this file can extend the class.
     */
    private MigrationUpdateResult()
    {

    }


    /**
     * Returns a new no-op result whose add methods discard their input and whose getters return
     * empty collections, so isSuccessful is always true.
     */
    public static IMigrationUpdateResult getDummyInstance()
    {
        return new DummyUpdateResultImpl();
    }

    /**
     * Merges the content of the other result into this. Message lists are appended to, equal messages are not
     * removed.
     *
     * @param other MigrationUpdateResult to fuse with this one.
     */
    public abstract void merge(MigrationUpdateResult other);

    /**
     * Checks if there is a general log attached to the update result.
     *
     * @return True if a general log has been created for this result via
     * {@link com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult#getGeneralLog()}
     */
    public abstract boolean hasGeneralLog();

    public abstract void addAddedObject(final ObjectAddedInfo objectAddedInfo);

    public abstract void addUpdatedObjectCuid(final String objectCuid);

    /**
     * In the live collector the first argument is the map key, so a second call with the same key
     * replaces the number stored by the first.
     */
    public abstract void addExcludedObject(final String objectCui, final int objectSiId);

    /**
     * Only errors and exceptions count; warnings and infos never affect the outcome.
     */
    public abstract boolean isSuccessful();

    public abstract List<String> getErrors();

    public abstract List<Throwable> getExceptions();

    public abstract List<String> getWarnings();

    public abstract List<String> getInfos();

    public abstract List<ObjectAddedInfo> getAddedObjects();

    public abstract List<String> getUpdatedObjectCuids();

    public abstract Map<String, Integer> getExcludedObjects();

    /**
     * Live collector: every getter returns the backing collection itself rather than a copy, so
     * changes made through a getter show up in this result and in later merges.
     */
    private static class MigrationUpdateResultImpl extends MigrationUpdateResult
    {
        private MigrationUpdateResultImpl()
        {
            super();

            listErrors = new LinkedList<String>();
            listExceptions = new LinkedList<Throwable>();
            listWarnings = new LinkedList<String>();
            listInfos = new LinkedList<String>();
            listAddedObjects = new LinkedList<ObjectAddedInfo>();
            listUpdatedObjectCuids = new LinkedList<String>();
            // Starts with capacity 2 and grows as entries are added.
            excludedObjects = new HashMap<String, Integer>(2);
        }
        
        @Override
        public boolean hasGeneralLog() {
        	// Only reports whether the log exists; it does not create one, unlike getGeneralLog.
        	return null != generalLog;
        }

        @Override
        public boolean isSuccessful()
        {
            // Example: one warning and no errors gives true; one addError(Throwable) call alone
            // gives false.
            if ((listErrors.isEmpty()) && (listExceptions.isEmpty()))
            {
                return true;
            }

            return false;
        }

        @Override
        public List<String> getErrors()
        {
            return listErrors;
        }

        @Override
        public List<Throwable> getExceptions()
        {
            return listExceptions;
        }

        @Override
        public List<String> getWarnings()
        {
            return listWarnings;
        }

        @Override
        public List<String> getInfos()
        {
            return listInfos;
        }

        @Override
        public List<ObjectAddedInfo> getAddedObjects()
        {
            return listAddedObjects;
        }

        @Override
        public List<String> getUpdatedObjectCuids()
        {
            return listUpdatedObjectCuids;
        }

        @Override
        public Map<String, Integer> getExcludedObjects()
        {
            return excludedObjects;
        }

        @Override
        public IMigrationUpdateResult addError(String errorMessage)
        {
            // Null and duplicate messages are kept as they are; even a null entry makes
            // isSuccessful return false.
            listErrors.add(errorMessage);

            return this;
        }

        @Override
        public IMigrationUpdateResult addError(Throwable e)
        {
            // Throwables go into their own list, separate from string errors, but a non-empty list
            // of either kind makes the result unsuccessful.
            listExceptions.add(e);

            return this;
        }

        @Override
        public IMigrationUpdateResult addWarning(String warningMessage)
        {
            listWarnings.add(warningMessage);

            return this;
        }

        @Override
        public IMigrationUpdateResult addInfo(String message)
        {
        	listInfos.add(message);
            
            return this;
        }
        
        @Override
        public void addAddedObject(final ObjectAddedInfo objectAddedInfo)
        {
        	listAddedObjects.add(objectAddedInfo);
        }
        
        @Override
        public void addUpdatedObjectCuid(final String objectCuid)
        {
        	listUpdatedObjectCuids.add(objectCuid);
        }

        @Override
        public void addExcludedObject(final String objectCui, final int objectSiId)
        {
            // The id is boxed, and a repeated key replaces the earlier id, so the map holds one
            // entry per key.
            excludedObjects.put(objectCui, Integer.valueOf(objectSiId));
        }

		@Override
		public IGeneralLog getGeneralLog() {
			// Created on the first call, so hasGeneralLog stays false until a caller asks for the
			// log; every later call returns the same instance.
			if (null == generalLog)
				generalLog = new GeneralLog.GeneralLogImpl();
			return generalLog;
		}

        @Override
        public void merge(final MigrationUpdateResult unknownOther)
        {
        	// A dummy holds nothing, so merging it changes nothing; any other type fails the cast
        	// below with a ClassCastException, and null passes the instanceof test and then fails
        	// on the field access.
        	if (unknownOther instanceof DummyUpdateResultImpl)
        		return ;
        	
        	final MigrationUpdateResultImpl other = (MigrationUpdateResultImpl) unknownOther;
        	
        	// The other result's entries are appended after this result's own, duplicates
        	// included, and the other result is left unchanged.
        	listErrors.addAll(other.listErrors);
        	listExceptions.addAll(other.listExceptions);
        	listWarnings.addAll(other.listWarnings);
        	listInfos.addAll(other.listInfos);
        	listAddedObjects.addAll(other.listAddedObjects);
        	listUpdatedObjectCuids.addAll(other.listUpdatedObjectCuids);
        	// For a key present in both maps, the id from the other result wins.
        	excludedObjects.putAll(other.excludedObjects);
        	
        	// A log is merged only if the other side has one, so this result does not create a log
        	// it would not need; if it does merge, getGeneralLog creates this side's log first
        	// when it is missing.
        	if (other.hasGeneralLog())
        	{
        		((GeneralLog) getGeneralLog()).merge(other.generalLog);
        	}
        }

        private final List<String> listErrors;
        private final List<Throwable> listExceptions;
        private final List<String> listWarnings;
        private final List<String> listInfos;
        private final List<ObjectAddedInfo> listAddedObjects;
        private final List<String> listUpdatedObjectCuids;
        
        private final Map<String, Integer> excludedObjects;
        
        /**
         * Stays null until getGeneralLog is first called or a merge brings in a log from another
         * result.
         */
        private GeneralLog generalLog = null;
    }

    /**
     * No-op result: every add call is dropped and every getter returns an immutable empty
     * collection, so callers can pass it wherever nothing should be recorded.
     */
    private static class DummyUpdateResultImpl extends MigrationUpdateResult
    {
        private DummyUpdateResultImpl()
        {

        }

        @Override
        public List<ObjectAddedInfo> getAddedObjects()
        {
            return Collections.emptyList();
        }

        @Override
        public List<String> getErrors()
        {
            return Collections.emptyList();
        }

        @Override
        public List<Throwable> getExceptions()
        {
            return Collections.emptyList();
        }

        @Override
        public Map<String, Integer> getExcludedObjects()
        {
            return Collections.emptyMap();
        }

        @Override
        public List<String> getInfos()
        {
            return Collections.emptyList();
        }

        @Override
        public List<String> getUpdatedObjectCuids()
        {
            return Collections.emptyList();
        }

        @Override
        public List<String> getWarnings()
        {
            return Collections.emptyList();
        }

        @Override
        public boolean hasGeneralLog()
        {
            return false;
        }

        @Override
        public boolean isSuccessful()
        {
            return true;
        }

        @Override
        public void merge(MigrationUpdateResult other)
        {
            // ignore
        }

        @Override
        public IMigrationUpdateResult addError(String errorMessage)
        {
            return this;
        }

        @Override
        public IMigrationUpdateResult addError(Throwable e)
        {
            return this;
        }

        @Override
        public IMigrationUpdateResult addInfo(String message)
        {
            return this;
        }

        @Override
        public IMigrationUpdateResult addWarning(String warningMessage)
        {
            return this;
        }

        @Override
        public IGeneralLog getGeneralLog()
        {
            return dummyGeneralLog;
        }

        @Override
        public void addAddedObject(ObjectAddedInfo objectAddedInfo)
        {
            // ignore
        }

        @Override
        public void addExcludedObject(String objectCui, int objectSiId)
        {
            // ignore
        }

        @Override
        public void addUpdatedObjectCuid(String objectCuid)
        {
            // ignore
        }

        /**
         * Holds no state, so one static instance serves every dummy result.
         */
        private static final GeneralLog dummyGeneralLog = new GeneralLog.DummyGeneralLogImpl();
    }
    
    /**
     * Base for the general log; the private constructor limits subclasses to the two nested ones,
     * and merge is protected so it is reachable from the enclosing result but not part of
     * IGeneralLog.
     */
    public static abstract class GeneralLog implements IGeneralLog
    {
        private GeneralLog()
        {

        }

        private static class GeneralLogImpl extends GeneralLog
        {
            /**
             * Each list stays null until the first message of its kind arrives, so an empty log
             * allocates no lists.
             */
            private List<String> generalInfos = null;
            private List<String> generalWarnings = null;

            @Override
            public IGeneralLog addInfo(String message)
            {
                if (null == generalInfos)
                    generalInfos = new LinkedList<String>();

                generalInfos.add(message);

                return this;
            }

            @Override
            public IGeneralLog addWarning(String warningMessage)
            {
                if (null == generalWarnings)
                    generalWarnings = new LinkedList<String>();

                generalWarnings.add(warningMessage);

                return this;
            }

            @Override
            public List<String> getInfos()
            {
                // Before the first info arrives this returns an immutable empty list; after that
                // it returns the live backing list.
                if (null == generalInfos)
                    return Collections.emptyList();

                return generalInfos;
            }

            @Override
            public List<String> getWarnings()
            {
                if (null == generalWarnings)
                    return Collections.emptyList();

                return generalWarnings;
            }

            @Override
            protected void merge(GeneralLog other)
            {
            	// Copying goes through addInfo and addWarning, so the lists are created on demand
            	// and the other log's entries follow this log's existing ones.
            	for (String curInfoFromOther : other.getInfos()) {
					addInfo(curInfoFromOther);
				}
            	for (final String curWarningFromOther : other.getWarnings()) {
            		addWarning(curWarningFromOther);
            	}
            }
            
        }

        public abstract List<String> getInfos();

        public abstract List<String> getWarnings();

        protected abstract void merge(final GeneralLog other);  

        /**
         * Discards every message and always reads as empty.
         */
        private static class DummyGeneralLogImpl extends GeneralLog
        {
            @Override
            public List<String> getInfos()
            {
                return Collections.emptyList();
            }

            @Override
            public List<String> getWarnings()
            {
                return Collections.emptyList();
            }

            @Override
            protected void merge(GeneralLog other)
            {
                // ignore
            }

            @Override
            public IGeneralLog addInfo(String message)
            {
                return this;
            }

            @Override
            public IGeneralLog addWarning(String warningMessage)
            {
                return this;
            }
        }
    }
}
