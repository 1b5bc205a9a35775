/*
 * Collects the outcome of a migration post-commit step in two parts. Messages that concern no
 * particular object go into one shared update result. Per-object results are created lazily in a
 * map keyed by cuid. Callers get an instance from newInstance, record messages through either
 * part, and later read both parts back through getObjectAgnosticResult and
 * getObjectSpecificResults.
 */
package com.torvevia.sdk.plugin.desktop.common.internal.migration;

import com.torvevia.sdk.plugin.desktop.common.IMigrationPostCommitResult;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class MigrationPostCommitResult implements IMigrationPostCommitResult
{
	/**
	 * Package-private factory that returns the private nested implementation, each call giving a
	 * fresh, empty result.
	 */
	static MigrationPostCommitResult newInstance()
	{
		return new MigrationPostCommitResultImpl();
	}

	private static class MigrationPostCommitResultImpl extends MigrationPostCommitResult
	{		
		/**
		 * Receives every message added without a cuid; the add methods and getGeneralLog all go
		 * through it.
		 */
		private final MigrationUpdateResult objectAgnosticUpdateResult = MigrationUpdateResult.newInstance();
		private final Map<String,MigrationUpdateResult> objectSpecificUpdateResults = new HashMap<String,MigrationUpdateResult>();

		/**
		 * Creates and stores an empty result the first time a cuid is seen, so later calls with
		 * the same cuid return that same object and messages pile up on it; a null cuid is stored
		 * as an ordinary key, since HashMap accepts null.
		 */
		public IMigrationUpdateResult getObjectSpecificInstance(String cuid)
		{
			MigrationUpdateResult result = objectSpecificUpdateResults.get(cuid);
			if (null == result)
			{
				result = MigrationUpdateResult.newInstance();
				objectSpecificUpdateResults.put(cuid, result);
			}
			return result;
		}

		/**
		 * Each add method forwards to the object-agnostic result but returns this wrapper, so
		 * chained calls keep going through the wrapper.
		 */
		public IMigrationUpdateResult addError(String msg)
		{
			objectAgnosticUpdateResult.addError(msg);
			return this;
		}

		public IMigrationUpdateResult addError(Throwable t)
		{
			objectAgnosticUpdateResult.addError(t);
			return this;
		}

		public IMigrationUpdateResult addWarning(String msg)
		{
			objectAgnosticUpdateResult.addWarning(msg);
			return this;
		}

		public IMigrationUpdateResult addInfo(String msg)
		{
			objectAgnosticUpdateResult.addInfo(msg);
			return this;
		}

		public IGeneralLog getGeneralLog()
		{
			return objectAgnosticUpdateResult.getGeneralLog();
		}

		public MigrationUpdateResult getObjectAgnosticResult()
		{
			return objectAgnosticUpdateResult;
		}

		/**
		 * Read-only view: entries added later through getObjectSpecificInstance still show through
		 * it, but callers cannot add or remove entries.
		 */
		public Map<String,MigrationUpdateResult> getObjectSpecificResults()
		{
			return Collections.unmodifiableMap(objectSpecificUpdateResults);
		}
	}

	public abstract MigrationUpdateResult getObjectAgnosticResult();
	
	public abstract Map<String,MigrationUpdateResult> getObjectSpecificResults();
}
