/*
 * One node of a category tree. Each node carries keys, name, path, level, flags, sort order and
 * timestamps, plus childs, a list of nodes of the same type, so a whole tree hangs from a root
 * node. Setters assign one field and return this for chaining. Nothing here keeps level,
 * oprtCatPath, oprtCatPno or childs consistent with one another, and nothing prevents a node from
 * being placed among its own descendants. The code that builds or walks the tree has to maintain
 * those rules.
 */
package com.drabera.dj.libs.data.response;

import java.util.List;

public class ProductCategoryNode {
    /**
     * createTime and updateTime are primitive longs, so they read 0 when never set. Their unit is
     * not fixed anywhere in this class.
     */
    private long createTime;
    /**
     * Flag fields are plain ints with no range check: any int is accepted, and they read 0 when
     * never set.
     */
    private int deleteFlag;
    private String description;
    private int isActivity;
    private int isEnable;
    private int isRecommand;
    private int level;
    private String oprtCatKey;
    private String oprtCatName;
    private String oprtCatNo;
    private String oprtCatPath;
    private String oprtCatPno;
    private int sortNo;
    private long updateTime;
    /**
     * childs may be null on a leaf or an unset node, so a recursive walk must check for null
     * before iterating. A node that appears among its own descendants would make such a walk
     * recurse without end.
     */
    private List<ProductCategoryNode> childs;

    public ProductCategoryNode setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public long getCreateTime() {

        return createTime;
    }

    public ProductCategoryNode setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
        return this;
    }

    public int getDeleteFlag() {

        return deleteFlag;
    }

    public ProductCategoryNode setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getDescription() {

        return description;
    }

    public ProductCategoryNode setIsActivity(int isActivity) {
        this.isActivity = isActivity;
        return this;
    }

    public int getIsActivity() {

        return isActivity;
    }

    public ProductCategoryNode setIsEnable(int isEnable) {
        this.isEnable = isEnable;
        return this;
    }

    public int getIsEnable() {

        return isEnable;
    }

    public ProductCategoryNode setIsRecommand(int isRecommand) {
        this.isRecommand = isRecommand;
        return this;
    }

    public int getIsRecommand() {

        return isRecommand;
    }

    public ProductCategoryNode setLevel(int level) {
        this.level = level;
        return this;
    }

    public int getLevel() {

        return level;
    }

    public ProductCategoryNode setOprtCatKey(String oprtCatKey) {
        this.oprtCatKey = oprtCatKey;
        return this;
    }

    public String getOprtCatKey() {

        return oprtCatKey;
    }

    public ProductCategoryNode setOprtCatName(String oprtCatName) {
        this.oprtCatName = oprtCatName;
        return this;
    }

    public String getOprtCatName() {

        return oprtCatName;
    }

    public ProductCategoryNode setOprtCatNo(String oprtCatNo) {
        this.oprtCatNo = oprtCatNo;
        return this;
    }

    public String getOprtCatNo() {

        return oprtCatNo;
    }

    public ProductCategoryNode setOprtCatPath(String oprtCatPath) {
        this.oprtCatPath = oprtCatPath;
        return this;
    }

    public String getOprtCatPath() {

        return oprtCatPath;
    }

    public ProductCategoryNode setOprtCatPno(String oprtCatPno) {
        this.oprtCatPno = oprtCatPno;
        return this;
    }

    public String getOprtCatPno() {

        return oprtCatPno;
    }

    /**
     * sortNo is only stored. Nothing here orders childs by it, so callers sort the children
     * themselves if order matters.
     */
    public ProductCategoryNode setSortNo(int sortNo) {
        this.sortNo = sortNo;
        return this;
    }

    public int getSortNo() {

        return sortNo;
    }

    public ProductCategoryNode setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public long getUpdateTime() {

        return updateTime;
    }

    public ProductCategoryNode setChilds(List<ProductCategoryNode> childs) {
        this.childs = childs;
        return this;
    }

    public List<ProductCategoryNode> getChilds() {

        return childs;
    }
}
