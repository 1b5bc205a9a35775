/*
 * Builds a URL in one buffer; every method returns this builder for chaining, and each parameter
 * is prefixed with '?' or '&' depending on whether the buffer already holds a '?'.
 */
package com.dranetor.celib.uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrlBuilder
{
  private StringBuilder builder;
  
  public UrlBuilder()
  {
    this.builder = new StringBuilder();
  }
  
  public UrlBuilder(String baseUrl)
  {
    this.builder = new StringBuilder(baseUrl);
  }
  
  public String toString()
  {
    return this.builder.toString();
  }
  
  public UrlBuilder append(String str)
  {
    this.builder.append(str);
    return this;
  }
  
  public UrlBuilder appendParamIfNotNull(String paramName, String paramValue)
  {
    if (paramValue != null) {
      appendParam(paramName, paramValue);
    }
    return this;
  }
  
  public UrlBuilder appendParam(String paramName, String paramValue)
  {
    // A '?' anywhere, even in the base URL, makes later parameters use '&': base "a?x=1" plus b
    // gives "a?x=1&b=...".
    if (this.builder.indexOf("?") < 0) {
      this.builder.append('?');
    } else {
      this.builder.append('&');
    }
    this.builder.append(paramName).append('=');
    if (paramValue == null)
    {
      // Null values become the literal text null, unencoded.
      this.builder.append("null");
    }
    else
    {
      try
      {
        // Only the value is form-encoded, so a space becomes '+'; the name is appended as given.
        this.builder.append(URLEncoder.encode(paramValue, "UTF-8"));
      }
      // UTF-8 is always supported
      catch (UnsupportedEncodingException uee) {}
    }
    return this;
  }
  
  public UrlBuilder appendParams(Map<String, String> params)
  {
    if (null != params) {
      // Parameters appear in the map's key iteration order.
      for (String key : params.keySet())
      {
        String value = params.get(key);
        appendParam(key, value);
      }
    }
    return this;
  }
}
