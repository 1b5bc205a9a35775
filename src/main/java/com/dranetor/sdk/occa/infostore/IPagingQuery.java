package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

/**
 * Deprecated together with IInfoStore.getPagingQuery(); use getStatelessPageInfo or getPagingQuery
 * with PagingQueryOptions instead.
 */
@Deprecated
public interface IPagingQuery extends com.dranetor.sdk.occa.infostore.IPagingQueryBase
{

  /**
   * Sets a search value for parameter position paramNum. The last argument is declared as a
   * SortType even though it is named locale.
   */
  void setParameters(String value, int paramNum, SearchPattern logicalOp, SortType locale) throws SDKException;

  /**
   * Querys the database for a page of results, using the
   * search values
   * @return resulting repository objects for this query
   * @throws SDKException
   */
  IInfoObjects getPage() throws SDKException;




}
