/*
 * Public-field data holder for a version record; it has no methods, so any mapping writes its
 * fields directly by name.
 */
package com.dalbelia.basemodule.mode;

public class VersionBean {
    public String remark;
    public String versionNo;
    public String id;
    public String updatetime;
    public int forcedType;
    public String updateMemo;
    public String downPath;
    public String systemName;
    public String systemCname;
    public String version;
}
