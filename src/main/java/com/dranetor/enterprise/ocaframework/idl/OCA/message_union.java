/*
 * Discriminated union whose discriminator is a message_type and whose value is either a message_id
 * or a String. Each setter sets both the discriminator and the value. Each getter throws
 * BAD_OPERATION unless the discriminator matches its branch. A union built with the no-argument
 * constructor has no discriminator until a setter is called.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class message_union
    implements IDLEntity
{
    private message_type _ob_d_;

    /**
     * Holds the branch value for whichever branch the discriminator selects; the getters cast it
     * to that branch's type.
     */
    private Object _ob_v_;

    public message_union()
    {
    }

    public message_type discriminator()
    {
        return _ob_d_;
    }

    public message_id msgId()
    {
        // Identity comparison is valid because message_type keeps one instance per value.
        if (_ob_d_ != message_type.mt_id)
            throw new BAD_OPERATION();
        return (message_id) _ob_v_;
    }

    public void msgId(
        message_id val)
    {
        _ob_d_ = message_type.mt_id;
        _ob_v_ = val;
    }

    public String msgString()
    {
        if (_ob_d_ != message_type.mt_string)
            throw new BAD_OPERATION();
        return (String) _ob_v_;
    }

    public void msgString(
        String val)
    {
        _ob_d_ = message_type.mt_string;
        _ob_v_ = val;
    }
}
