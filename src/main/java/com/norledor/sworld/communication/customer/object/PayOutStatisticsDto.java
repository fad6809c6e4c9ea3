/*
 * Flattens one pay-out request for statistics. It carries the request's own fields, the member's
 * names, the card's locks, and the name and description of the item bought along with its group
 * name. The item and group fields are plain strings copied in by the caller, so they do not follow
 * later changes to the item. FullName is set only through setFullName and never from FirstName and
 * LastName by itself.
 */
package com.norledor.sworld.communication.customer.object;

import java.util.List;
import com.norledor.ecash.domain.Lockmoneycard;

/** One pay-out request with its member, item, group and card locks, for statistics. */
public class PayOutStatisticsDto {

	private long Id;
	private long AppId;
	private long PartnerId;
	private long MemberId;
	private String UnitCode;
	private String SerialNumber;
	private double Amount;
	private String PayOutDate;
	private String Owner;
	private String DataWriteToCard;
	private int Status;
	private String FirstName;
	private String LastName;
	/**
	 * Null until setFullName is called.
	 */
	private String FullName;
	/**
	 * Null until set; the setter keeps the list reference it is given.
	 */
	private List<Lockmoneycard> LstLockCard;
	/**
	 * Plain copies of the item's and its group's text; no link to the item is kept.
	 */
	private String ItemName;
	private String Description;
	private String GroupName;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		Id = id;
	}

	public long getAppId() {
		return AppId;
	}

	public void setAppId(long appId) {
		AppId = appId;
	}

	public long getPartnerId() {
		return PartnerId;
	}

	public void setPartnerId(long partnerId) {
		PartnerId = partnerId;
	}

	public long getMemberId() {
		return MemberId;
	}

	public void setMemberId(long memberId) {
		MemberId = memberId;
	}

	public String getUnitCode() {
		return UnitCode;
	}

	public void setUnitCode(String unitCode) {
		UnitCode = unitCode;
	}

	public String getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		SerialNumber = serialNumber;
	}

	public double getAmount() {
		return Amount;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public String getPayOutDate() {
		return PayOutDate;
	}

	public void setPayOutDate(String payOutDate) {
		PayOutDate = payOutDate;
	}

	public String getOwner() {
		return Owner;
	}

	public void setOwner(String owner) {
		Owner = owner;
	}

	public String getDataWriteToCard() {
		return DataWriteToCard;
	}

	public void setDataWriteToCard(String dataWriteToCard) {
		DataWriteToCard = dataWriteToCard;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public String getLastName() {
		return LastName;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}

	public String getFullName() {
		return FullName;
	}

	/**
	 * Builds the value from its two arguments, last name first: "L" and "F" give "L F". It ignores
	 * the FirstName and LastName fields, so changing those later leaves FullName as it was.
	 */
	public void setFullName(String lastName, String firstName) {
		FullName = lastName + " " + firstName;
	}

	public List<Lockmoneycard> getLstLockCard() {
		return LstLockCard;
	}

	public void setLstLockCard(List<Lockmoneycard> lstLockCard) {
		LstLockCard = lstLockCard;
	}

	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String itemName) {
		ItemName = itemName;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getGroupName() {
		return GroupName;
	}

	public void setGroupName(String groupName) {
		GroupName = groupName;
	}
}
