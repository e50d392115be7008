/*
 * Value holder for one welcome page's title and description string resource ids; two models are
 * equal when both ids match.
 */
package app.ui.welcome;

public final class PageModel {
    public final int descriptionResId;
    public final int titleResId;

    public PageModel(int titleResId, int descriptionResId) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }

    @Override
    public String toString() {
        return "PageModel(titleResId=" + this.titleResId + ", descriptionResId=" + this.descriptionResId + ')';
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so title 2 and description 3 hash to 2 × 31 +
        // 3 = 65, and equal models always hash alike.
        return Integer.hashCode(this.descriptionResId) + (Integer.hashCode(this.titleResId) * 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageModel)) {
            return false;
        }
        PageModel that = (PageModel) other;
        if (this.titleResId != that.titleResId) {
            return false;
        }
        return this.descriptionResId == that.descriptionResId;
    }

}
