/*
 * Walks a JNDI naming tree to find which bound names are JDBC data sources, and opens a connection
 * from a named one. Both public methods build an InitialContext from a positional logon array,
 * which also sets the shared serverType. Names are then looked up either by full path from the
 * root (WebSphere factories) or relative to the configured base context. getDataSourceName has
 * viewAll record every entry as a depth-tagged Node in pre-order, rebuilds slash-separated paths
 * for the leaves, and keeps those that resolve to a DataSource.
 */
package com.dranetor.data.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CRJNDIService {

	/**
	 * Positions in the logon array: 0 provider URL, 1 factory class, 2 base context path, 3
	 * principal, 4 credentials, 5 data source name, which only getConnectionObject reads.
	 */
	private static final int URL = 0;
	private static final int CONTEXT_FACTORY = 1;
	private static final int CONTEXT = 2;
	private static final int USER = 3;
	private static final int PASSWORD = 4;
	private static final int DATASOURCE_NAME = 5;

    private static final Logger  logger         = Logger.getLogger("com.dranetor.data.jdbc");
	/**
	 * Lock held by both public methods, so calls never interleave their use of the static lists
	 * and serverType.
	 */
	private static final String semaphore = "sema";
    private static final String DOMAINLOGHANDLER = "DomainLogHandler";

	/**
	 * Overwritten by every getInitialContext call and then read by the same caller under the lock;
	 * null stands for any non-WebSphere factory.
	 */
	private static ServerType serverType;

	/**
	 * Filled by viewAll in pre-order; nameList then receives the rebuilt leaf paths. Both lists
	 * keep their contents between calls.
	 */
	private static List treeList = new ArrayList();
	private static List nameList = new ArrayList();

	private static Context getInitialContext(String[] initialArgs) throws Exception
	{
		Hashtable env = new Hashtable();
		Context initCtx = null;

		// A case-sensitive substring test on the factory class name; it decides whether later
		// lookups use a full path or a narrowed context.
		if (initialArgs[CONTEXT_FACTORY].indexOf("websphere") != -1)
			serverType = ServerType.WEBSPHERE;
		else
			serverType = null;

		env.put(Context.INITIAL_CONTEXT_FACTORY, initialArgs[CONTEXT_FACTORY]);
		env.put(Context.PROVIDER_URL, initialArgs[URL]);
		env.put(Context.SECURITY_PRINCIPAL, initialArgs[USER]);
		env.put(Context.SECURITY_CREDENTIALS, initialArgs[PASSWORD]);

		try
		{
			initCtx = new InitialContext(env);
			return initCtx;
		}
		catch (NamingException ne)
		{
			throw ne;
		}
		catch(Exception e)
		{
			throw e;
		}
	}

	private static void closeContext(Context ctx)
	{
		try
		{
			if (ctx != null)
				ctx.close();
		}
		catch (NamingException ne)
		{
			logger.log(Level.FATAL, ne.getMessage());
		}
	}

	public static String getDataSourceName(String[] logonInfo, String delim) throws NamingException, Exception
	{
		logger.log(Level.DEBUG, "Enter getDataSourceName()");
		logger.log(Level.INFO, "Start Searching");

		synchronized (semaphore)
		{
			Context ctx = null;
			String returnStr = "";
			try
			{
				ctx = getInitialContext(logonInfo);
			}
			catch(NamingException ne)
			{
				throw ne;
			}
			catch(Exception e)
			{
				throw e;
			}

			try
			{
				// The static lists still hold the previous call's results, so they are emptied
				// before the new walk.
				if(treeList.isEmpty() == false)
				{
					treeList.clear();
					nameList.clear();
				}

				viewAll(ctx, logonInfo[CONTEXT], 0);

				// A node counts as a leaf when it is last or the next node is no deeper. Example:
				// [jdbc@0, ds1@1, ds2@1, mail@0] makes ds1, ds2 and mail leaves, while jdbc is
				// skipped because ds1 is deeper; nameList becomes jdbc/ds1, jdbc/ds2, mail.
				for (int i=0; i<treeList.size(); i++)
				{
					int treeIndex = ((Node) treeList.get(i)).getDeep();
					String treeName = ((Node) treeList.get(i)).getNodeName();

					if (i == treeList.size()-1)
					{
	                    // If last node is not 0 depth,
	                    // need search previous nodes for get parent nodes.
	                    if (treeIndex != 0)
	                    {
	                        // Walking backwards, the first node at depth treeIndex-1 is the
	                        // current parent, so its name is prepended and treeIndex drops, until
	                        // the depth-0 ancestor completes the path and it is stored.
	                        for (int j=i; j>=0; j--)
	                        {
	                            if (((Node) treeList.get(j)).getDeep() == 0)
	                            {
	                                treeName = ((Node) treeList.get(j)).getNodeName() + "/" + treeName;
	                                nameList.add(treeName);
	                                break;
	                            }
	                            else
	                            {
	                                if (((Node) treeList.get(j)).getDeep() == treeIndex - 1 )
	                                {
	                                    treeIndex--;
	                                    treeName = ((Node) treeList.get(j)).getNodeName() + "/" + treeName;
	                                }
	                            }
	                        }
	                    }
	                    else
	                    {
	                        nameList.add(treeName);
	                    }
	                }

					else if (((Node) treeList.get(i+1)).getDeep() <= ((Node) treeList.get(i)).getDeep())
					{
	                    // if tree is the depth of 0, does not need to search previous node.
	                    // in other case, need search previous nodes for get parent nodes.
	                    if (treeIndex != 0)
	                    {
	                        for (int j=i; j>=0; j--)
	                        {
	                            if (((Node) treeList.get(j)).getDeep() == 0)
	                            {
	                                treeName = ((Node) treeList.get(j)).getNodeName() + "/" + treeName;
	                                nameList.add(treeName);
	                                break;
	                            }
	                            else
	                            {
	                                if (((Node) treeList.get(j)).getDeep() == treeIndex - 1 )
	                                {
	                                    treeIndex--;
	                                    treeName = ((Node) treeList.get(j)).getNodeName() + "/" + treeName;
                                   
	                                }
	                            }
	                         }
	                     }
	                    else
	                    {
	                        nameList.add(treeName);
	                    }
	                }
				}

		 		if(serverType == ServerType.WEBSPHERE)
				{
					for(int i=0; i < nameList.size(); i++)
					{
						String name = (String) nameList.get(i);
						System.out.println((i + 1) + " " + nameList.get(i));
						try
						{
							// Only names resolving to a DataSource are appended, each followed by
							// delim, so a non-empty result ends with delim and no match gives an
							// empty string; a failed lookup is logged and the loop goes on.
							if(ctx.lookup(logonInfo[CONTEXT] + "/" + name) instanceof DataSource)
								returnStr += (name + delim);
						}
						catch(Exception e)
						{
							logger.log(Level.FATAL, e.getMessage());
						}
					}
				}
				else
				{
					// An empty base path or "/" means the initial context already is the base, so
					// no narrowing lookup is done.
					if(logonInfo[CONTEXT].equals("") == false && logonInfo[CONTEXT].equals("/") == false)
						ctx = (Context) ctx.lookup(logonInfo[CONTEXT]);

					for(int i=0; i < nameList.size(); i++)
					{
						String name = (String) nameList.get(i);
						System.out.println((i + 1) + " " + nameList.get(i));
						try
						{
							if(ctx.lookup(name) instanceof DataSource)
								returnStr += (name + delim);
						}
						catch(Exception e)
						{
							logger.log(Level.FATAL, e.getMessage());
						}
					}
				}
			}

			catch(Exception e)
			{
				throw e;
			}
			finally
			{
				closeContext(ctx);
			}
			logger.log(Level.DEBUG, "Leave getDataSourceName()");
			return returnStr;
		}
	}

	/**
	 * Recursively collect all Context entries below the current context level into treeList.
	 */
	private static void viewAll(Context newCtx, String now, int level)
	{
		NamingEnumeration ne = null;
		try
		{
			ne = newCtx.list(now);

			while (ne.hasMoreElements())
			{
				Object obj = ne.next();
				String next = getRealName(obj.toString());
				// Entries named DomainLogHandler in any letter case, or with no name, are neither
				// recorded nor descended into.
				if(next.equalsIgnoreCase(DOMAINLOGHANDLER) || next.length() == 0)
					continue;
				Node aNode = new Node(level, next);
				treeList.add(aNode);

				// Looking the child up and casting it tests whether it is itself a context; if so
				// it is walked with an empty relative name at the next depth, while a non-context
				// or any lookup failure just ends this branch.
				next = now + "/" + next;
				try
				{
					Context nextCtx = (Context) newCtx.lookup(next);
					viewAll(nextCtx, "", level+1);
				}
				catch (ClassCastException cce)
				{
					// Not Context type, just continue
				}
				catch (Exception ex)
				{

				}
			}
		}
		catch (NamingException ex)
		{
			logger.log(Level.FATAL, ex.getMessage());
		}
	}

	/**
	 * list() yields NameClassPair entries whose text is the name, a colon and the class name;
	 * cutting at the last colon keeps colons inside the name. Text with no colon makes substring
	 * throw StringIndexOutOfBoundsException.
	 */
	private static String getRealName(String orgName)
	{
		int where = orgName.lastIndexOf(":");
		return orgName.substring(0, where);
	}

	/**
	 * Resolves logonInfo[5] the same way getDataSourceName resolves names, opens a connection from
	 * it and logs the driver, URL and user from its metadata.
	 */
	public static Connection getConnectionObject(String[] logonInfo) throws SQLException, NamingException, Exception
	{
		synchronized (semaphore)
		{
			Context ctx = null;
			Object obj = null;

			try
			{
				ctx = getInitialContext(logonInfo);
				if(serverType == ServerType.WEBSPHERE)
					obj = ctx.lookup(logonInfo[CONTEXT] + "/" + logonInfo[DATASOURCE_NAME]);
				else
				{
                    if(logonInfo[CONTEXT].equals("") == false && logonInfo[CONTEXT].equals("/") == false)
                        ctx = (Context) ctx.lookup(logonInfo[CONTEXT]);
					obj = ctx.lookup(logonInfo[DATASOURCE_NAME]);
				}

				Connection conn = getConnectionObject(obj);
				logger.log(Level.INFO, "connection driver is " + conn.getMetaData().getDriverName());
                logger.log(Level.INFO, "connection URL is " + conn.getMetaData().getURL());
				logger.log(Level.INFO, "connection User is " + conn.getMetaData().getUserName());
				return conn;
			}
			catch (NamingException ne)
			{
				throw ne;
			}
			catch (SQLException sqle)
			{
				throw sqle;
			}
			catch(Exception e)
			{
				throw e;
			}
			finally
			{
				closeContext(ctx);
			}
		}
	}

	/**
	 * A bound DataSource opens a new connection, a bound Connection is returned as is, and
	 * anything else yields null, which makes the caller's metadata logging throw
	 * NullPointerException.
	 */
	private static Connection getConnectionObject(Object obj) throws SQLException
   	{
		if(obj instanceof DataSource)
			return ((DataSource) obj).getConnection();
		else if(obj instanceof Connection)
			return (Connection) obj;
		else
			return null;
	}
}
