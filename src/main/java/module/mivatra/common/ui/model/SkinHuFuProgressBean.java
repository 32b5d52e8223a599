/*
 * Holds one progress step: its title, step number and date text, all set once by the constructor.
 */
package module.mivatra.common.ui.model;

public class SkinHuFuProgressBean {
    public String title;
    public int step;
    public String stepDate;

    public SkinHuFuProgressBean(String title, int step, String stepDate) {
        this.title = title;
        this.step = step;
        this.stepDate = stepDate;
    }
}
