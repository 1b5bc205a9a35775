/*
 * A client-side proxy for a remote plugin-distribution object. Each operation either marshals its
 * arguments into a request and unmarshals the reply, or, when the target servant is in the same
 * process, calls that servant directly. Every method repeats the same loop: it retries on
 * RemarshalException or on a null servant. It rebuilds an oca_abuse reply as that exception where
 * the operation declares it, and turns any other user exception into CORBA UNKNOWN. The methods
 * share no state beyond the object reference that ObjectImpl holds.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionExPackage.Platform;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionExPackage.PlatformHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionPackage.plugin_category;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionPackage.plugin_categoryHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _PluginDistributionVerStub
    extends ObjectImpl
    implements PluginDistributionVer
{
    /**
     * Repository IDs this stub reports through _ids, with the most specific interface first. Local
     * calls cast the servant to the base, Ex and Ver operations interfaces, so one servant has to
     * implement all three.
     */
    private static final String[] _ob_ids_ =
        {
            "IDL:OCA/OCAd/PluginDistributionVer:3.0",
            "IDL:OCA/OCAd/PluginDistributionEx:3.0",
            "IDL:OCA/OCAd/PluginDistribution:3.0"
        };

    /**
     * Returns the shared static array itself rather than a copy, so a caller that writes into it
     * changes the result for every instance of this stub.
     */
    public String[] _ids()
    {
        return _ob_ids_;
    }

    /**
     * Sends the plugin name and listener reference to the target and returns the boolean from its
     * reply; an oca_abuse reported by the server is rethrown here.
     */
    public boolean downloadPlugin(
        String pluginName,
        PluginListener listener)
        throws oca_abuse
    {
        // The loop ends only through a return or a throw; each continue starts the call over,
        // re-checking whether the target is local.
        while (true) {
            // Not local: the arguments are encoded into a request stream and sent through the ORB.
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The second argument says a response is expected, so _invoke waits for the
                    // reply and returns its body stream.
                    out = _request("downloadPlugin", true);
                    // Arguments must be written in the operation's parameter order, because the
                    // receiving side reads them back positionally; the name goes as a wide string
                    // and the listener as an object reference through its helper.
                    out.write_wstring(pluginName);
                    PluginListenerHelper.write(out, listener);
                    in = _invoke(out);
                    boolean _ob_r;
                    // The reply body for this operation holds a single boolean and nothing else.
                    _ob_r = in.read_boolean();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    // RemarshalException tells the stub to send the request again, for example
                    // after the ORB has been redirected to another location; the loop builds a
                    // fresh request from the same arguments.
                    continue;
                } catch (ApplicationException _ob_aex) {
                    // An ApplicationException carries the repository ID of the user exception the
                    // server raised, plus a stream positioned at that exception's body.
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    // oca_abuse is the only user exception this operation declares, so only that
                    // ID is decoded and thrown; any other ID reaches the caller as an UNKNOWN
                    // system exception that names it.
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    // Runs on return and on every throw; because the ApplicationException branch
                    // reassigns in, the exception body's stream is released as well as a normal
                    // reply.
                    _releaseReply(in);
                }
            } else {
                // Local path: the ORB hands back the co-located servant only if it matches the
                // base operations interface. A null result means it cannot be used directly right
                // now, so the loop goes round again.
                ServantObject _ob_so = _servant_preinvoke("downloadPlugin", PluginDistributionOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionOperations _ob_self = (PluginDistributionOperations) _ob_so.servant;
                try {
                    // The servant's own return value or oca_abuse passes straight through, with no
                    // marshaling.
                    return _ob_self.downloadPlugin(pluginName, listener);
                } finally {
                    // Every non-null _servant_preinvoke must be paired with this call, which is
                    // why it sits in finally and runs even when the servant throws.
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Same flow as downloadPlugin, but the plugin is chosen by a numeric type sent as a 16-bit IDL
     * short instead of by name.
     */
    public boolean downloadPluginByType(
        short pluginType,
        PluginListener listener)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("downloadPluginByType", true);
                    // The type is written before the listener, matching the parameter order.
                    out.write_short(pluginType);
                    PluginListenerHelper.write(out, listener);
                    in = _invoke(out);
                    boolean _ob_r;
                    _ob_r = in.read_boolean();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("downloadPluginByType", PluginDistributionOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionOperations _ob_self = (PluginDistributionOperations) _ob_so.servant;
                try {
                    return _ob_self.downloadPluginByType(pluginType, listener);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Type-based download that also sends a Platform value. The Platform is marshaled first
     * through its helper, then the short type, then the listener.
     */
    public boolean downloadPluginByTypeEx(
        Platform platform,
        short type,
        PluginListener listener)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("downloadPluginByTypeEx", true);
                    PlatformHelper.write(out, platform);
                    out.write_short(type);
                    PluginListenerHelper.write(out, listener);
                    in = _invoke(out);
                    boolean _ob_r;
                    _ob_r = in.read_boolean();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // This operation belongs to the Ex-level interface, so the local servant is
                // requested and cast as PluginDistributionExOperations.
                ServantObject _ob_so = _servant_preinvoke("downloadPluginByTypeEx", PluginDistributionExOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionExOperations _ob_self = (PluginDistributionExOperations) _ob_so.servant;
                try {
                    return _ob_self.downloadPluginByTypeEx(platform, type, listener);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Type-based download with a leading int version. Wire order is version, platform, type,
     * listener.
     */
    public boolean downloadPluginByTypeVer(
        int version,
        Platform platform,
        short type,
        PluginListener listener)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("downloadPluginByTypeVer", true);
                    // write_long emits a 32-bit IDL long, which carries the whole Java int.
                    out.write_long(version);
                    PlatformHelper.write(out, platform);
                    out.write_short(type);
                    PluginListenerHelper.write(out, listener);
                    in = _invoke(out);
                    boolean _ob_r;
                    _ob_r = in.read_boolean();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // Local calls for Ver-level operations check the servant against
                // PluginDistributionVerOperations.
                ServantObject _ob_so = _servant_preinvoke("downloadPluginByTypeVer", PluginDistributionVerOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionVerOperations _ob_self = (PluginDistributionVerOperations) _ob_so.servant;
                try {
                    return _ob_self.downloadPluginByTypeVer(version, platform, type, listener);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Name-based download with a Platform: the platform goes first, then the name as a wide
     * string, then the listener, and a boolean comes back.
     */
    public boolean downloadPluginEx(
        Platform platform,
        String pluginName,
        PluginListener listener)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("downloadPluginEx", true);
                    PlatformHelper.write(out, platform);
                    out.write_wstring(pluginName);
                    PluginListenerHelper.write(out, listener);
                    in = _invoke(out);
                    boolean _ob_r;
                    _ob_r = in.read_boolean();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("downloadPluginEx", PluginDistributionExOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionExOperations _ob_self = (PluginDistributionExOperations) _ob_so.servant;
                try {
                    return _ob_self.downloadPluginEx(platform, pluginName, listener);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Name-based download with both a version and a platform. Wire order is version, platform,
     * name, listener, and the reply is a single boolean.
     */
    public boolean downloadPluginVer(
        int version,
        Platform platform,
        String pluginName,
        PluginListener listener)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("downloadPluginVer", true);
                    out.write_long(version);
                    PlatformHelper.write(out, platform);
                    out.write_wstring(pluginName);
                    PluginListenerHelper.write(out, listener);
                    in = _invoke(out);
                    boolean _ob_r;
                    _ob_r = in.read_boolean();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("downloadPluginVer", PluginDistributionVerOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionVerOperations _ob_self = (PluginDistributionVerOperations) _ob_so.servant;
                try {
                    return _ob_self.downloadPluginVer(version, platform, pluginName, listener);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends an operation with no arguments and no result. It declares no user exceptions, so any
     * ApplicationException here becomes UNKNOWN.
     */
    public void free()
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    // A response is still requested, so the caller blocks until the target
                    // acknowledges the call.
                    out = _request("free", true);
                    in = _invoke(out);
                    // The reply body is empty; nothing is read before returning, and finally still
                    // releases the stream.
                    return;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("free", PluginDistributionOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionOperations _ob_self = (PluginDistributionOperations) _ob_so.servant;
                try {
                    // The local servant's free runs in place of the remote request, and its
                    // completion ends the loop.
                    _ob_self.free();
                    return;
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends the plugin name as a wide string and returns the single wide string from the reply;
     * oca_abuse is decoded as in the other operations.
     */
    public String getPluginInfo(
        String pluginName)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getPluginInfo", true);
                    out.write_wstring(pluginName);
                    in = _invoke(out);
                    String _ob_r;
                    // The reply carries exactly one wide string, which is handed back unchanged.
                    _ob_r = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("getPluginInfo", PluginDistributionOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionOperations _ob_self = (PluginDistributionOperations) _ob_so.servant;
                try {
                    return _ob_self.getPluginInfo(pluginName);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Like getPluginInfo, but the plugin is chosen by a 16-bit type code instead of by name.
     */
    public String getPluginInfoByType(
        short pluginType)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getPluginInfoByType", true);
                    out.write_short(pluginType);
                    in = _invoke(out);
                    String _ob_r;
                    _ob_r = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("getPluginInfoByType", PluginDistributionOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionOperations _ob_self = (PluginDistributionOperations) _ob_so.servant;
                try {
                    return _ob_self.getPluginInfoByType(pluginType);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Type-based info lookup with a Platform. The Platform is written first, then the short type,
     * and the reply is one wide string.
     */
    public String getPluginInfoByTypeEx(
        Platform platform,
        short type)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getPluginInfoByTypeEx", true);
                    PlatformHelper.write(out, platform);
                    out.write_short(type);
                    in = _invoke(out);
                    String _ob_r;
                    _ob_r = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                // The local path uses the Ex-level operations interface, the same as the other Ex
                // operations.
                ServantObject _ob_so = _servant_preinvoke("getPluginInfoByTypeEx", PluginDistributionExOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionExOperations _ob_self = (PluginDistributionExOperations) _ob_so.servant;
                try {
                    return _ob_self.getPluginInfoByTypeEx(platform, type);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Type-based info lookup keyed by version, platform and type, written in that order; the
     * result is one wide string.
     */
    public String getPluginInfoByTypeVer(
        int version,
        Platform platform,
        short type)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getPluginInfoByTypeVer", true);
                    out.write_long(version);
                    PlatformHelper.write(out, platform);
                    out.write_short(type);
                    in = _invoke(out);
                    String _ob_r;
                    _ob_r = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("getPluginInfoByTypeVer", PluginDistributionVerOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionVerOperations _ob_self = (PluginDistributionVerOperations) _ob_so.servant;
                try {
                    return _ob_self.getPluginInfoByTypeVer(version, platform, type);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Name-based info lookup with a Platform: the platform, then the name; the result is one wide
     * string.
     */
    public String getPluginInfoEx(
        Platform platform,
        String pluginName)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getPluginInfoEx", true);
                    PlatformHelper.write(out, platform);
                    out.write_wstring(pluginName);
                    in = _invoke(out);
                    String _ob_r;
                    _ob_r = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("getPluginInfoEx", PluginDistributionExOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionExOperations _ob_self = (PluginDistributionExOperations) _ob_so.servant;
                try {
                    return _ob_self.getPluginInfoEx(platform, pluginName);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Name-based info lookup with a version and a platform, written as version, platform, name;
     * the result is one wide string.
     */
    public String getPluginInfoVer(
        int version,
        Platform platform,
        String pluginName)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getPluginInfoVer", true);
                    out.write_long(version);
                    PlatformHelper.write(out, platform);
                    out.write_wstring(pluginName);
                    in = _invoke(out);
                    String _ob_r;
                    _ob_r = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("getPluginInfoVer", PluginDistributionVerOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionVerOperations _ob_self = (PluginDistributionVerOperations) _ob_so.servant;
                try {
                    return _ob_self.getPluginInfoVer(version, platform, pluginName);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Sends a plugin_category and returns an array of wide strings decoded from a sequence in the
     * reply.
     */
    public String[] getPluginInfos(
        plugin_category category)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getPluginInfos", true);
                    plugin_categoryHelper.write(out, category);
                    in = _invoke(out);
                    String[] _ob_r;
                    // A sequence is encoded as an unsigned 32-bit count followed by that many
                    // elements. A count of 2 yields a two-element array filled from the next two
                    // wide strings, and a count of 0 yields an empty array. A count above
                    // Integer.MAX_VALUE reads as negative, so allocating the array throws
                    // NegativeArraySizeException.
                    int _ob_len69 = in.read_ulong();
                    _ob_r = new String[_ob_len69];
                    // Elements are read one after another in wire order, so index i holds the
                    // (i+1)th string sent.
                    for (int _ob_i69 = 0; _ob_i69 < _ob_len69; _ob_i69++)
                        _ob_r[_ob_i69] = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("getPluginInfos", PluginDistributionOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionOperations _ob_self = (PluginDistributionOperations) _ob_so.servant;
                try {
                    // Locally, the array the servant returns is passed straight to the caller
                    // without being decoded.
                    return _ob_self.getPluginInfos(category);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Category listing with a Platform: the platform is written before the category, and the reply
     * is decoded as a counted sequence of wide strings.
     */
    public String[] getPluginInfosEx(
        Platform platform,
        plugin_category category)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getPluginInfosEx", true);
                    PlatformHelper.write(out, platform);
                    plugin_categoryHelper.write(out, category);
                    in = _invoke(out);
                    String[] _ob_r;
                    int _ob_len70 = in.read_ulong();
                    _ob_r = new String[_ob_len70];
                    for (int _ob_i70 = 0; _ob_i70 < _ob_len70; _ob_i70++)
                        _ob_r[_ob_i70] = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("getPluginInfosEx", PluginDistributionExOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionExOperations _ob_self = (PluginDistributionExOperations) _ob_so.servant;
                try {
                    return _ob_self.getPluginInfosEx(platform, category);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }

    /**
     * Category listing keyed by version, platform and category, in that wire order. The result is
     * a counted sequence of wide strings, decoded the same way as in getPluginInfos.
     */
    public String[] getPluginInfosVer(
        int version,
        Platform platform,
        plugin_category category)
        throws oca_abuse
    {
        while (true) {
            if (!this._is_local()) {
                OutputStream out = null;
                InputStream in = null;
                try {
                    out = _request("getPluginInfosVer", true);
                    out.write_long(version);
                    PlatformHelper.write(out, platform);
                    // The category is the last argument written, so it must also come last on the
                    // receiving side.
                    plugin_categoryHelper.write(out, category);
                    in = _invoke(out);
                    String[] _ob_r;
                    int _ob_len71 = in.read_ulong();
                    _ob_r = new String[_ob_len71];
                    for (int _ob_i71 = 0; _ob_i71 < _ob_len71; _ob_i71++)
                        _ob_r[_ob_i71] = in.read_wstring();
                    return _ob_r;
                } catch (RemarshalException _ob_ex) {
                    continue;
                } catch (ApplicationException _ob_aex) {
                    final String _ob_id = _ob_aex.getId();
                    in = _ob_aex.getInputStream();
                    if (_ob_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(in);
                    throw new UNKNOWN("Unexpected User Exception: " + _ob_id);
                } finally {
                    _releaseReply(in);
                }
            } else {
                ServantObject _ob_so = _servant_preinvoke("getPluginInfosVer", PluginDistributionVerOperations.class);
                if (_ob_so == null)
                    continue;
                PluginDistributionVerOperations _ob_self = (PluginDistributionVerOperations) _ob_so.servant;
                try {
                    return _ob_self.getPluginInfosVer(version, platform, category);
                } finally {
                    _servant_postinvoke(_ob_so);
                }
            }
        }
    }
}
