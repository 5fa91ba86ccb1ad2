/*
 * Value class extending ClientInfo that holds a ClientInfo.ClientType and a
 * WWjJOXbrujbLgybHdMrgqXQnBSxTpyI.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2, with equals, hashCode and
 * toString built field by field.
 */
package com.google.android.datatransport.cct.internal;

/**
 * ClientInfo 的不可变实现
 */
public final class DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2 extends ClientInfo {
    /**
     * Field and accessor names cross: this field holds the client type but is returned by
     * DLzdQuiUNYkkKgkdrpwzzqiRITIaLk(), while the field below is returned by
     * vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb().
     */
    public final ClientInfo.ClientType vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb;
    public final WWjJOXbrujbLgybHdMrgqXQnBSxTpyI.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2 DLzdQuiUNYkkKgkdrpwzzqiRITIaLk;

    public DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2(ClientInfo.ClientType clientType,
            WWjJOXbrujbLgybHdMrgqXQnBSxTpyI.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2 androidClientInfo) {
        this.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb = clientType;
        this.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk = androidClientInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ClientInfo can match, because the other object is read through its accessors rather
        // than its fields; a null field equals only a null value.
        if (obj instanceof ClientInfo) {
            ClientInfo other = (ClientInfo) obj;
            if (this.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb == null
                    ? other.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk() == null
                    : this.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb.equals(other.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk())) {
                if (this.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk == null
                        ? other.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb() == null
                        : this.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk.equals(other.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash, 0 when null, is XORed in after multiplying by 1000003, so two null
        // fields give 1000003 × 1000003 wrapped to an int.
        int h = 1;
        h *= 1000003;
        int h1 = this.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb == null ? 0 : this.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb.hashCode();
        h ^= h1;
        h *= 1000003;
        h1 = this.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk == null ? 0 : this.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk.hashCode();
        h ^= h1;
        return h;
    }

    @Override
    public final String toString() {
        // The labels follow the constructor parameter names, not the field names.
        return "ClientInfo{clientType=" + this.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb
                + ", androidClientInfo=" + this.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk + "}";
    }

    @Override
    public final ClientInfo.ClientType DLzdQuiUNYkkKgkdrpwzzqiRITIaLk() {
        return this.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb;
    }

    @Override
    public final WWjJOXbrujbLgybHdMrgqXQnBSxTpyI.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2 vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb() {
        return this.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk;
    }
}
