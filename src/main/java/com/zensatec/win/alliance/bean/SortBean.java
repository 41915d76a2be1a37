/*
 * One category with its subcategories, each carrying an id, a name and a picture. Both levels have
 * setters, and setSubCats stores the given list itself, so edits made through either reference are
 * shared.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class SortBean {

    /**
     * The top level has a name but no id. Only subcategories carry catId.
     */
    private String catName;
    private List<SubCatsBean> subCats;

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public List<SubCatsBean> getSubCats() {
        return subCats;
    }

    public void setSubCats(List<SubCatsBean> subCats) {
        this.subCats = subCats;
    }

    public static class SubCatsBean {

        /**
         * Defaults to 0 when never set, so 0 cannot tell an unset entry from a real id of 0.
         */
        private int catId;
        private String catName;
        private String catPic;

        public int getCatId() {
            return catId;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public String getCatPic() {
            return catPic;
        }

        public void setCatPic(String catPic) {
            this.catPic = catPic;
        }
    }
}
