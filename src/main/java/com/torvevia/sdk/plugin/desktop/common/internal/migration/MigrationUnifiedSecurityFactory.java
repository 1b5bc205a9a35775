/*
 * Adapts three different right stores to the unified right interfaces of the migration store:
 * explicit principal rights, object principal security rights and role rights.
 * UnifiedSecurityInfo2Rights holds the shared logic for stores where one logical right exists once
 * per scope. It fans each request out over the "this" and "descendants" scopes and wraps the
 * per-scope results as one IUnifiedRight, while subclasses supply access to their own store.
 * Object principal rights have no scope, so their adapter reports one fixed pseudo-scope and
 * encodes ownership as a bit in the id. Principal collections are exposed through iterators that
 * wrap each element on demand.
 */
package com.torvevia.sdk.plugin.desktop.common.internal.migration;

import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore.IUnifiedExplicitPrincipal;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore.IUnifiedExplicitPrincipals;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore.IUnifiedPluginNotFoundRight;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore.IUnifiedRight;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore.IUnifiedRights;
import com.torvevia.sdk.plugin.desktop.customrole.IRoleRight;
import com.torvevia.sdk.plugin.desktop.customrole.IRoleRights;
import com.torvevia.sdk.plugin.desktop.customrole.internal.RoleRights;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IExplicitPrincipal;
import com.dranetor.sdk.occa.infostore.IExplicitPrincipals;
import com.dranetor.sdk.occa.infostore.IExplicitRight;
import com.dranetor.sdk.occa.infostore.IExplicitRights;
import com.dranetor.sdk.occa.infostore.IInternalExplicitRights;
import com.dranetor.sdk.occa.infostore.IInternalSecurityRights;
import com.dranetor.sdk.occa.infostore.IObjectPrincipal;
import com.dranetor.sdk.occa.infostore.IObjectPrincipals;
import com.dranetor.sdk.occa.infostore.ISecurityRight;
import com.dranetor.sdk.occa.infostore.ISecurityRights;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.infostore.internal.IPluginNotFoundRight;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class MigrationUnifiedSecurityFactory
{
	/**
	 * Subclasses implement the six abstract hooks over their own right type R; the public
	 * addRight, getRight and removeRight turn a (baseId, kind, isOwner) triple into one descriptor
	 * per scope.
	 */
	protected static abstract class UnifiedSecurityInfo2Rights<R>
			implements IMigrationStore.IUnifiedRights
	{
		protected static final String[] allSecurityInfo2Scopes =
			{ "this", "descendants" };

		protected abstract String getScope(R baseRight);

		protected abstract boolean isGranted(R baseRight);

		protected abstract void setGranted(R baseRight, boolean isGranted);

		protected abstract R getRight(RightDescriptor rightDesc) throws SDKException;

		protected abstract R addRight(RightDescriptor rightDesc) throws SDKException;

		protected abstract void removeRight(RightDescriptor rightDesc) throws SDKException;

		/**
		 * The returned right is a live view over rightsToWrap: scopes are recomputed on every
		 * call, and setGranted writes through to the underlying rights.
		 */
		private IUnifiedRight wrapRight(final Collection<R> rightsToWrap)
		{
			return new IUnifiedRight()
			{
				public Set<String> getGrantedScopes()
				{
					Set<String> result = new HashSet<String>(rightsToWrap.size());
					for (R curRight : rightsToWrap)
					{
						if (isGranted(curRight))
						{
							result.add(getScope(curRight));
						}
					}
					return result;
				}

				public Set<String> getScopes()
				{
					// A set collapses duplicates, so two wrapped rights with the same scope show
					// up once.
					Set<String> result = new HashSet<String>(rightsToWrap.size());
					for (R curRight : rightsToWrap)
					{
						result.add(getScope(curRight));
					}
					return result;
				}

				// Only rights whose scope is in the given set change; a scope in the set with no
				// wrapped right is ignored.
				public void setGranted(Set<String> scopes, boolean isGranted)
				{
					for (R curRight : rightsToWrap)
					{
						if (scopes.contains(getScope(curRight)))
						{
							// Qualified with the outer instance because this inner setGranted
							// hides the outer hook of the same name from unqualified lookup.
							UnifiedSecurityInfo2Rights.this.setGranted(curRight, isGranted);
						}
					}
				}
			};
		}

		/**
		 * Every scoped descriptor is built here with the same fixed last argument, so add, get and
		 * remove all address the same entries.
		 */
		protected RightDescriptor newRightDescriptorInstance(int baseId, String kind,
				boolean isOwner, String scope)
		{
			return new RightDescriptor(baseId, kind, isOwner, scope,
					"Any");
		}

		/**
		 * Adds one underlying right per requested scope, in the set's iteration order, and passes
		 * scopes other than the two known ones through unchanged; an empty set yields a unified
		 * right with no scopes.
		 */
		public IUnifiedRight addRight(int baseId, String kind, boolean isOwner, Set<String> scopes)
				throws SDKException
		{
			ArrayList<R> rightsToWrap = new ArrayList<R>(scopes.size());
			for (String curScope : scopes)
			{
				rightsToWrap.add(addRight(newRightDescriptorInstance(baseId, kind, isOwner, curScope)));
			}
			return wrapRight(rightsToWrap);
		}

		/**
		 * Probes both known scopes and keeps those that exist, so a right present only at "this"
		 * yields a wrapper whose getScopes is {"this"}; unlike addRight, this returns null when
		 * neither scope has the right.
		 */
		public IUnifiedRight getRight(int baseId, String kind, boolean isOwner) throws SDKException
		{
			List<R> rightsToWrap = new ArrayList<R>(allSecurityInfo2Scopes.length);
			for (String curScope : allSecurityInfo2Scopes)
			{
				R curRightToWrap = getRight(newRightDescriptorInstance(baseId, kind, isOwner, curScope));
				if (null != curRightToWrap)
				{
					rightsToWrap.add(curRightToWrap);
				}
			}

			if (rightsToWrap.isEmpty())
			{
				return null;
			}

			return wrapRight(rightsToWrap);
		}

		public void removeRight(int baseId, String kind, boolean isOwner) throws SDKException
		{
			// Removes the descriptor built by the three-argument constructor as well as one for
			// each known scope, so entries of either shape are cleared.
			removeRight(new RightDescriptor(baseId, kind, isOwner));

			for (String curScope : allSecurityInfo2Scopes)
			{
				removeRight(newRightDescriptorInstance(baseId, kind, isOwner, curScope));
			}
		}

		/**
		 * Wraps plugin-not-found rights one to one in an unmodifiable list; each wrapper reads
		 * through to its base right at call time.
		 */
		protected List<IUnifiedPluginNotFoundRight> wrapRights(
				List<IPluginNotFoundRight> basePluginNotFoundRights)
		{
			List<IUnifiedPluginNotFoundRight> result =
				new ArrayList<IUnifiedPluginNotFoundRight>(basePluginNotFoundRights.size());
			for (IPluginNotFoundRight curBasePluginNotFoundRight : basePluginNotFoundRights)
			{
				result.add(wrapRight(curBasePluginNotFoundRight));
			}
			return Collections.unmodifiableList(result);
		}

		private IUnifiedPluginNotFoundRight wrapRight(final IPluginNotFoundRight baseRight)
		{
			return new IUnifiedPluginNotFoundRight()
			{
				public int getID()
				{
					return baseRight.getID();
				}

				public Object getKind()
				{
					return baseRight.getKind();
				}

				public String getScope()
				{
					return baseRight.getScope();
				}

				public boolean isGranted()
				{
					return baseRight.isGranted();
				}

				public boolean isOwner()
				{
					return baseRight.isOwner();
				}
			};
		}
	}

	/**
	 * Each iterator wraps a fresh base iterator: next builds a new adapter on every call, so two
	 * passes give distinct wrappers over the same principals, and remove is delegated to the base
	 * iterator.
	 */
	static IUnifiedExplicitPrincipals getUnifiedExplicitPrincipalsInstance(
			final IExplicitPrincipals principals)
	{
		return new IUnifiedExplicitPrincipals()
		{
			public Iterator<IUnifiedExplicitPrincipal> iterator()
			{
				final Iterator<IExplicitPrincipal> baseIter = principals.iterator();
				return new Iterator<IUnifiedExplicitPrincipal>()
				{
					public boolean hasNext()
					{
						return baseIter.hasNext();
					}

					public void remove()
					{
						baseIter.remove();
					}

					public IUnifiedExplicitPrincipal next()
					{
						return new UnifiedExplicitPrincipal(baseIter.next());
					}
				};
			}
		};
	}

	/**
	 * Adapter over one explicit principal's rights, fetched once at construction; every hook
	 * delegates to that rights object.
	 */
	private static class UnifiedExplicitPrincipal
			extends UnifiedSecurityInfo2Rights<IExplicitRight>
			implements IUnifiedExplicitPrincipal
	{
		private final IExplicitRights baseRights;

		public UnifiedExplicitPrincipal(IExplicitPrincipal basePrincipal)
		{
			baseRights = basePrincipal.getRights();
		}

		protected String getScope(IExplicitRight baseRight)
		{
			return baseRight.getScope();
		}

		protected boolean isGranted(IExplicitRight baseRight)
		{
			return baseRight.isGranted();
		}

		protected void setGranted(IExplicitRight baseRight, boolean isGranted)
		{
			baseRight.setGranted(isGranted);
		}

		protected IExplicitRight getRight(RightDescriptor rightDesc)
		{
			return baseRights.get(rightDesc);
		}

		protected IExplicitRight addRight(RightDescriptor rightDesc) throws SDKException
		{
			return baseRights.add(rightDesc);
		}

		protected void removeRight(RightDescriptor rightDesc) throws SDKException
		{
			baseRights.remove(rightDesc);
		}

		public List<IUnifiedPluginNotFoundRight> getPluginNotFoundRights()
		{
			// Reads plugin-not-found rights through the internal interface of the same rights
			// object.
			return wrapRights(((IInternalExplicitRights) baseRights).getPluginNotFoundRights());
		}
	}

	/**
	 * Overload for object principals, whose rights carry no scope; the adapter built per element
	 * in next maps that model onto the unified one.
	 */
	static IUnifiedExplicitPrincipals getUnifiedExplicitPrincipalsInstance(
			final IObjectPrincipals principals)
	{
		return new IUnifiedExplicitPrincipals()
		{
			public Iterator<IUnifiedExplicitPrincipal> iterator()
			{
				final Iterator<IObjectPrincipal> baseIter = principals.iterator();
				return new Iterator<IUnifiedExplicitPrincipal>()
				{
					public boolean hasNext()
					{
						return baseIter.hasNext();
					}

					public void remove()
					{
						baseIter.remove();
					}

					public IUnifiedExplicitPrincipal next()
					{
						final IObjectPrincipal basePrincipal = baseIter.next();
						return new IMigrationStore.IUnifiedExplicitPrincipal()
						{
							// The only scope these rights report; callers must include it in the
							// scope set for addRight or setGranted to have any effect.
							private final String nullScope = "";
							private final ISecurityRights baseRights = basePrincipal.getRights();

							private IUnifiedRight wrapRight(final ISecurityRight rightToWrap)
							{
								return new IUnifiedRight()
								{
									public Set<String> getGrantedScopes()
									{
										// Granted maps to a set holding only the pseudo-scope, and
										// not granted maps to an empty set.
										if (rightToWrap.isGranted())
										{
											return Collections.singleton(nullScope);
										}
										else
										{
											return Collections.emptySet();
										}
									}

									public void setGranted(Set<String> scopes, boolean isGranted)
									{
										if (scopes.contains(nullScope))
										{
											rightToWrap.setGranted(isGranted);
										}
									}

									public Set<String> getScopes()
									{
										return Collections.singleton(nullScope);
									}
								};
							}

							// Encodes ownership in the id itself: for example, id 5 with isOwner
							// becomes 0x20000005, and the plugin-not-found wrapper below masks
							// that bit off again.
							private int getIdToUse(int id, boolean isOwner)
							{
								if (isOwner)
								{
									return id | 0x20000000;
								}
								return id;
							}

							public IUnifiedRight addRight(int baseId, String kind, boolean isOwner,
									Set<String> scopes) throws SDKException
							{
								// A scope set without the pseudo-scope adds nothing and returns
								// null.
								if (!scopes.contains(nullScope))
								{
									return null;
								}

								int idToUse = getIdToUse(baseId, isOwner);

								// A null or zero-length kind selects a system right keyed by id
								// alone; any other kind adds a custom right keyed by id and kind.
								if (null == kind || 0 == kind.length())
								{
									return wrapRight(baseRights.addSystemRight(idToUse));
								}
								else
								{
									return wrapRight(baseRights.addCustomRight(idToUse, kind));
								}
							}

							/**
							 * May throw, may return null, will return null if there's no
							 * right set for the given parameters.
							 */
							private ISecurityRight getBaseRight(int baseId, String kind,
									boolean isOwner) throws SDKException
							{
								int idToUse = getIdToUse(baseId, isOwner);
								if (null == kind || 0 == kind.length())
								{
									return baseRights.get(idToUse);
								}
								else
								{
									return baseRights.get(idToUse, kind);
								}
							}

							/**
							 * May throw, may return null, will return null if there's no
							 * right set for the given parameters.
							 */
							public IUnifiedRight getRight(int baseId, String kind, boolean isOwner)
									throws SDKException
							{
								ISecurityRight baseResult = getBaseRight(baseId, kind, isOwner);
								if (null == baseResult)
								{
									return null;
								}

								return wrapRight(baseResult);
							}

							public void removeRight(int baseId, String kind, boolean isOwner)
									throws SDKException
							{
								// Looks the right up first and then removes it by its own id, so
								// removing a right that is absent does nothing.
								ISecurityRight rightToRemove = getBaseRight(baseId, kind, isOwner);
								if (null != rightToRemove)
								{
									baseRights.remove(rightToRemove.getID());
								}
							}

							// Unlike the shared wrapRights, each wrapper here reports the
							// pseudo-scope and an id with the owner bit removed.
							public List<IUnifiedPluginNotFoundRight> getPluginNotFoundRights()
							{
								List<IPluginNotFoundRight> basePluginNotFoundRights =
									((IInternalSecurityRights) baseRights).getPluginNotFoundRights();

								List<IUnifiedPluginNotFoundRight> result =
									new ArrayList<IUnifiedPluginNotFoundRight>(
											basePluginNotFoundRights.size());

								for (IPluginNotFoundRight curBasePluginNotFoundRight : basePluginNotFoundRights)
								{
									result.add(wrapRight(curBasePluginNotFoundRight));
								}

								return Collections.unmodifiableList(result);
							}

							private IUnifiedPluginNotFoundRight wrapRight(
									final IPluginNotFoundRight baseRight)
							{
								// clear the owner bit set by getIdToUse
								final int baseId =
									baseRight.getID() & 0xdfffffff;
								// Ownership is read from the raw id through SecurityIDs, while
								// getID reports the masked id; both are computed once when
								// wrapping.
								final boolean isOwner = SecurityIDs.isOwnerRight(baseRight.getID());
								return new IUnifiedPluginNotFoundRight()
								{
									public int getID()
									{
										return baseId;
									}

									public Object getKind()
									{
										return baseRight.getKind();
									}

									public String getScope()
									{
										return nullScope;
									}

									public boolean isGranted()
									{
										return baseRight.isGranted();
									}

									public boolean isOwner()
									{
										return isOwner;
									}
								};
							}
						};
					}

				};
			}
		};
	}

	/**
	 * Role rights reuse the per-scope template; the given store is captured at creation and used
	 * by every hook.
	 */
	static IUnifiedRights getUnifiedRightsInstance(final IRoleRights baseRights)
	{
		return new UnifiedSecurityInfo2Rights<IRoleRight>()
		{
			protected String getScope(IRoleRight baseRight)
			{
				return baseRight.getScope();
			}

			protected boolean isGranted(IRoleRight baseRight)
			{
				return baseRight.getGranted();
			}

			protected void setGranted(IRoleRight baseRight, boolean isGranted)
			{
				baseRight.setGranted(isGranted);
			}

			protected IRoleRight getRight(RightDescriptor rightDesc) throws SDKException
			{
				return baseRights.getRoleRight(rightDesc);
			}

			protected IRoleRight addRight(RightDescriptor rightDesc) throws SDKException
			{
				// On a duplicate entry, returns the existing right for the same descriptor, so
				// adding twice gives back the same right; the DuplicateEntry is rethrown only when
				// no such right can be found.
				try
				{
					return baseRights.addRoleRight(rightDesc, true);
				}
				catch (SDKException.DuplicateEntry de)
				{
					IRoleRight result = getRight(rightDesc);
					if (null == result)
					{
						throw de;
					}
					return result;
				}
			}

			protected void removeRight(RightDescriptor rightDesc) throws SDKException
			{
				baseRights.removeRoleRight(rightDesc);
			}

			public List<IUnifiedPluginNotFoundRight> getPluginNotFoundRights()
			{
				// Reads plugin-not-found rights through the concrete RoleRights class of the same
				// store.
				return wrapRights(((RoleRights) baseRights).getPluginNotFoundRights());
			}
		};
	}
}
