/*
 * Adds no behaviour of its own, so all character-separated options are read and written through
 * TextFormatOptions on the supplied bag.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.common.ITextFormatCharacterSeparated;

class TextFormatCharacterSeparated extends TextFormatOptions implements ITextFormatCharacterSeparated
{

      TextFormatCharacterSeparated(PropertyBag TextBag)
      {
          super (TextBag);
      }
}
