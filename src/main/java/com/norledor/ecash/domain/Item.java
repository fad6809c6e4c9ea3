/*
 * Maps one priced item row, which belongs to a group through GroupId and, through the group's
 * OrgId, to an organisation.
 */
package com.norledor.ecash.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/** An item of a group, with its price and start date. */
@Entity
@Table(name = "swtgp_ecash_item")
public class Item {

	@Id
	@GeneratedValue
	@Column(name = "Id", nullable = false)
	private long Id;

	/**
	 * Holds a GroupItem Id; the condition built by ConfigCard filters items on this column by the
	 * groups of one organisation.
	 */
	@Column(name = "GroupId")
	private long GroupId;

	@Column(name = "Name")
	private String Name;

	@Column(name = "Description")
	private String Description;

	/**
	 * Held as a double; the example stores 25000 and 10000 and refers to each item by this row's
	 * Id in its pay-out entries.
	 */
	@Column(name = "Price")
	private double Price;

	/**
	 * Text of at most 20 characters; the example fills it with the same timestamp string it uses
	 * as the pay-out date.
	 */
	@Column(name = "StartDate", length = 20)
	private String StartDate;

	@Column(name = "Status")
	private int Status;

	@Column(name = "SnysDataNumber")
	private int SnysDataNumber;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public long getGroupId() {
		return GroupId;
	}

	public void setGroupId(long groupId) {
		GroupId = groupId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public double getPrice() {
		return Price;
	}

	public void setPrice(double price) {
		Price = price;
	}

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public int getSnysDataNumber() {
		return SnysDataNumber;
	}

	public void setSnysDataNumber(int snysDataNumber) {
		SnysDataNumber = snysDataNumber;
	}
}
