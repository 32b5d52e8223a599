/*
 * Serializable snapshot of a session's bed, status code and name, and its start, end and submit
 * times as longs.
 */
package module.mivatra.common.ui.model;

import java.io.Serializable;

public class SkinStatusInfoBean implements Serializable {
    public String bedNo;
    public long endSkinDate;
    public int skinStatus;
    public String skinStatusName;
    public long startSkinDate;
    public long submitSkinDate;
    public int submitSkinStatus;
}
