/*
 * Plain two-field struct of a 32-bit `msgId` and a 16-bit `num_strings`, marshalled by
 * `message_idHelper`.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class message_id
    implements IDLEntity
{
    public int msgId;
    public short num_strings;

    public message_id()
    {
    }

    public message_id(
        int msgId,
        short num_strings)
    {
        this.msgId = msgId;
        this.num_strings = num_strings;
    }
}
