/*
 * Gives migration code query access to objects by delegating every call to the wrapped object
 * manager. The bulk queries are bracketed by a timer from logLongDerbyOperations. That timer does
 * nothing unless a system property, read once at class load, turns logging on. When it is on, each
 * bracketed call logs its description, elapsed time and a stack trace captured at the start of the
 * call. The single-object contains and read calls are not timed.
 */
package com.torvevia.sdk.plugin.desktop.common.internal.migration;

import com.torvevia.sdk.om.internal.IInternalManagedObjectIterator;
import com.torvevia.sdk.om.internal.IInternalObjectManager;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MigrationSource implements IMigrationSource
{
	protected final IInternalObjectManager m_OM;
	
	protected interface ITimer
	{
		void done();
	}

	/**
	 * Read once at class initialization, so setting the property later has no effect; any value
	 * other than "0", "false" or "no" (the last two case-insensitive) turns logging on.
	 */
	private static final boolean isToLogLongDerbyOperations = getSystemBool(
			"umt.systemVar.override.logLongDerbyOperations", false);
	/**
	 * Shared no-op returned when logging is off, so callers can call done() unconditionally
	 * without allocating a timer each time.
	 */
	private static final ITimer DO_NOTHING_TIMER = new ITimer()
	{
		public void done()
		{
			/* Do Nothing! */
		}
	};

	public MigrationSource(IInternalObjectManager om)
	{
		m_OM = om;
	}

	public Set<String> containedCuids(Iterator<String> cuids) throws SDKException
	{
		// The description uses the iterator's toString, not its elements, so the iterator is not
		// consumed; the string is built even when logging is off.
		ITimer timer = logLongDerbyOperations("containedCuids - " + cuids);
		try
		{
			return m_OM.containedCuids(cuids);
		}
		finally
		{
			// Placed in finally so the duration is still reported when the delegated query throws.
			timer.done();
		}
	}

	public Set<Integer> containedIds(Iterator<Integer> ids) throws SDKException
	{
		ITimer timer = logLongDerbyOperations("containedIds - " + ids);
		try
		{
			return m_OM.containedIds(ids);
		}
		finally
		{
			timer.done();
		}
	}

	public boolean contains(int id) throws SDKException
	{
		return m_OM.contains(id);
	}

	public boolean contains(String cuid) throws SDKException
	{
		return m_OM.contains(cuid);
	}

	public Set<String> getCuidSet() throws SDKException
	{
		ITimer timer = logLongDerbyOperations("getCuidSet");
		try
		{
			return m_OM.getCuidSet();
		}
		finally
		{
			timer.done();
		}
	}

	public Set<Integer> getIdSet() throws SDKException
	{
		ITimer timer = logLongDerbyOperations("getIdSet");
		try
		{
			return m_OM.getIdSet();
		}
		finally
		{
			timer.done();
		}
	}

	public IInfoObject read(int id) throws SDKException
	{
		return m_OM.read(id);
	}

	public IInfoObject read(String cuid) throws SDKException
	{
		return m_OM.read(cuid);
	}

	public IInternalManagedObjectIterator readAll() throws SDKException
	{
		ITimer timer = logLongDerbyOperations("readAll");
		try
		{
			return m_OM.readAll();
		}
		finally
		{
			timer.done();
		}
	}

	public List<IInfoObject> readAllCuids(Iterator<String> cuids) throws SDKException
	{
		ITimer timer = logLongDerbyOperations("readAllCuids - " + cuids);
		try
		{
			return m_OM.readAllCuids(cuids);
		}
		finally
		{
			timer.done();
		}
	}

	public List<IInfoObject> readAllIds(Iterator<Integer> ids) throws SDKException
	{
		ITimer timer = logLongDerbyOperations("readAllIds - " + ids);
		try
		{
			return m_OM.readAllIds(ids);
		}
		finally
		{
			timer.done();
		}
	}

	public IInternalManagedObjectIterator readAllKind(String kind) throws SDKException
	{
		ITimer timer = logLongDerbyOperations("readAllKind - " + kind);
		try
		{
			return m_OM.readAllKind(kind);
		}
		finally
		{
			timer.done();
		}
	}

	protected static ITimer logLongDerbyOperations(final String operationDescription)
	{
		if (!isToLogLongDerbyOperations)
		{
			return DO_NOTHING_TIMER;
		}

		// Created here rather than in done(), so the logged stack trace points at the call that
		// started the operation.
		final Throwable stackTraceGenerator = new Throwable("Stack Trace Generator");
		final long startTime = System.currentTimeMillis();
		return new ITimer()
		{
			public void done()
			{
				// For example, a start of 10,000 ms and an end of 12,500 ms gives 2.5 s; there is
				// no threshold, so every timed call is logged however short it was.
				double elapsedSecs = (System.currentTimeMillis() - startTime) / 1000.0;
				TraceLogger.traceAssert(stackTraceGenerator, "LONG DERBY OPERATION DURING MIGRATION: "
						+ operationDescription + ".  Took " + elapsedSecs + "s.");
			}
		};
	}
	
	private static boolean getSystemBool(String propertyName, boolean defaultValue)
	{
		String propertyValue = System.getProperty(propertyName);
		if (null == propertyValue)
		{
			return defaultValue;
		}
		
		return toBoolPreferringTrue(propertyValue);
	}
	
	/**
	 * Only the explicit negatives "0", "false" and "no" map to false; anything else, such as "off"
	 * or "1", maps to true.
	 */
	private static boolean toBoolPreferringTrue(String value)
	{
		if ("0".equals(value) || "false".equalsIgnoreCase(value)|| "no".equalsIgnoreCase(value))
		{
			return false;
		}
		return true;
	}
}
