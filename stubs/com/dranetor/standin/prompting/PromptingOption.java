/*
 * Part of the prompt engine stand-in (see PromptEngineStandIn): the option a caller starts the
 * prompting with. The stand-in renders no pages, so it carries no render option.
 */
package com.dranetor.standin.prompting;

import com.dranetor.sdk.prompting.IPromptingOption;
import com.dranetor.sdk.prompting.IPromptingRenderOption;
import com.dranetor.xml.serialization.IXMLSerializable;

public class PromptingOption implements IPromptingOption, IXMLSerializable
{
    public IPromptingRenderOption getRenderOption()
    {
        return null;
    }
}
