/*
 * Returns one page of categories: it builds an empty Categories collection from the category
 * plugin's info, lets the inherited paging logic fill it, then returns it.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.plugin.desktop.category.ICategories;
import com.torvevia.sdk.plugin.desktop.category.internal.Categories;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.ICategoryPager;

public class CategoryPager extends QueryBaseImpl implements ICategoryPager {
   CategoryPager() {
   }

   public ICategories getPage() throws SDKException {
      Categories cates = new Categories(this.m_infoStore.getPluginMgr().getPluginInfo("CrystalEnterprise.Category"));
      this.getPage(cates);
      return cates;
   }
}
