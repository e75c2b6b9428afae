/*
 * Stores a named node as six String fields, with setters that return this so a node can be filled
 * in one chained expression. There is no other logic: values go in and come back out unchanged.
 */
package com.drabera.dj.libs.data.response;

public class AddressNode {

    private String id;

    private String level;

    private String name;

    private String parentNo;

    /**
     * sort and level are strings, so ordering by them as text puts "10" before "9". Parse them
     * first when numeric order is needed.
     */
    private String sort;

    private String treeNo;

    public String getId() {
        return id;
    }

    public AddressNode setId(String id) {
        this.id = id;
        return this;
    }

    public String getLevel() {
        return level;
    }

    public AddressNode setLevel(String level) {
        this.level = level;
        return this;
    }

    public String getName() {
        return name;
    }

    public AddressNode setName(String name) {
        this.name = name;
        return this;
    }

    public String getParentNo() {
        return parentNo;
    }

    public AddressNode setParentNo(String parentNo) {
        this.parentNo = parentNo;
        return this;
    }

    public String getSort() {
        return sort;
    }

    public AddressNode setSort(String sort) {
        this.sort = sort;
        return this;
    }

    public String getTreeNo() {
        return treeNo;
    }

    public AddressNode setTreeNo(String treeNo) {
        this.treeNo = treeNo;
        return this;
    }
}
