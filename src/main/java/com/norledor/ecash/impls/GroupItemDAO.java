/*
 * Reads and writes GroupItem rows through Hibernate. Every read opens its own session from
 * HibernateUtil and runs one HQL query inside a transaction. On HibernateException it rolls back
 * and prints the stack trace. The finally block always flushes, clears and closes the session, so
 * the returned entities are detached. All reads skip rows whose Status is '12', the value
 * ItemController writes to soft-delete an item. Inserts, updates and deletes are handed whole to
 * HibernateUtil.
 */
package com.norledor.ecash.impls;

import com.nhn.utilities.HibernateUtil;
import com.norledor.ecash.IGroupItem;
import com.norledor.ecash.domain.GroupItem;
import com.norledor.sworld.communication.customer.object.GroupItemFilterDto;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

public class GroupItemDAO implements IGroupItem {

	/**
	 * Lấy danh sách group theo orgId
	 * 
	 * @param orgId
	 * @return danh sách Group
	 */
	@Override
	public List<GroupItem> getByOrgId(long orgId) {
		Session session = HibernateUtil.getSession();
		// Starts as an empty list so that a failed query returns an empty list rather than null.
		List<GroupItem> lstGroup = new ArrayList<GroupItem>();
		try {
			session.getTransaction().begin();
			String strQuery = "FROM GroupItem WHERE OrgId=:orgId and Status <> '12'";
			Query query = session.createQuery(strQuery);
			query.setParameter("orgId", orgId);
			lstGroup = query.list();
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			e.printStackTrace();
		} finally {
			session.flush();
			session.clear();
			session.close();
		}
		return lstGroup;
	}

	/**
	 * Thêm mới một bản ghi vào database
	 * 
	 * @param groupItem
	 * @return GroupItem
	 */
	@Override
	public GroupItem insertGroupItem(GroupItem groupItem) {
		return (GroupItem) HibernateUtil.insertObject(groupItem);
	}

	/**
	 * Cập nhật một bản ghi trong database
	 * 
	 * @param groupItem
	 * @return GroupItem
	 */
	@Override
	public GroupItem updateGroupItem(GroupItem groupItem) {
		return (GroupItem) HibernateUtil.updateObject(groupItem);
	}

	/**
	 * Xoá một bản ghi trong database
	 * 
	 * @param groupItemId
	 * @return int
	 */
	@Override
	public int deleteGroupItem(long groupItemId) {
		// The new GroupItem carries no data of its own; it is passed to HibernateUtil.deleteById
		// together with groupItemId.
		GroupItem group = new GroupItem();
		return HibernateUtil.deleteById(group, groupItemId);
	}

	/**
	 * Lấy tất cả GroupItem
	 * 
	 * @return danh sách group
	 */
	@Override
	public List<GroupItem> getAllGroupItem() {
		Session session = HibernateUtil.getSession();
		// Unlike getByOrgId, result starts as null, so a HibernateException leaves the caller with
		// null rather than an empty list.
		List<GroupItem> result = null;
		try {
			session.getTransaction().begin();
			String strQuery = "FROM GroupItem WHERE Status <> '12'";
			Query query = session.createQuery(strQuery);
			result = query.list();
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			e.printStackTrace();
		} finally {
			session.flush();
			session.clear();
			session.close();
		}
		return result;
	}

	/**
	 * Tìm kiếm 1 GroupItem theo Id
	 * 
	 * @param groupItemId
	 * @return GroupItem
	 */
	@Override
	public GroupItem getByGroupItemId(long groupItemId) {
		Session session = HibernateUtil.getSession();
		// This placeholder is returned only if the query throws. uniqueResult() replaces it with
		// null when no non-deleted row has this Id, and throws a HibernateException when more than
		// one does.
		GroupItem result = new GroupItem();
		try {
			session.getTransaction().begin();
			String strQuery = "FROM GroupItem WHERE Id=:IdgroupItem and Status <> '12'";
			Query query = session.createQuery(strQuery);
			query.setParameter("IdgroupItem", groupItemId);
			result = (GroupItem) query.uniqueResult();
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			e.printStackTrace();
		} finally {
			session.flush();
			session.clear();
			session.close();
		}
		return result;
	}

	/**
	 * Lấy danh sách GroupItem thoả mãn điều kiện GroupItemFilterDto
	 * 
	 * @param groupItemId
	 * @param filter
	 * @return danh sách groupItem
	 */
	@Override
	public List<GroupItem> getListGroupItemByGroupItemId(long groupItemId, GroupItemFilterDto filter) {
		Session session = HibernateUtil.getSession();
		List<GroupItem> result = new ArrayList<GroupItem>();
		try {
			// The filter turns itself into an HQL fragment. A null filter throws
			// NullPointerException here, which the catch does not handle, but finally still closes
			// the session.
			String search = filter.clone();
			// A groupItemId of 0 means no Id restriction. Whether an Id is given and whether the
			// fragment is empty together give the four query shapes below.
			if (groupItemId != 0) {
				if (!search.isEmpty()) {
					session.getTransaction().begin();
					// The fragment is appended directly after "and", so it must begin with
					// whitespace and be a complete HQL condition on GroupItem. For example, " Id >
					// 5" gives "... Status <> '12' and Id > 5".
					String strQuery = new StringBuilder("FROM GroupItem WHERE Id=:groupId and Status <> '12' and").append(search)
							.toString();
					Query query = session.createQuery(strQuery);
					query.setParameter("groupId", groupItemId);
					result = query.list();
				} else {
					session.getTransaction().begin();
					String strQuery = "FROM GroupItem WHERE Id=:groupId and Status <> '12'";
					Query query = session.createQuery(strQuery);
					query.setParameter("groupId", groupItemId);
					result = query.list();
				}
			} else {
				if (!search.isEmpty()) {
					session.getTransaction().begin();
					String strQuery = new StringBuilder("FROM GroupItem WHERE Status <> '12' and").append(search).toString();
					Query query = session.createQuery(strQuery);
					result = query.list();
				} else {
					session.getTransaction().begin();
					String strQuery = "FROM GroupItem WHERE Status <> '12'";
					Query query = session.createQuery(strQuery);
					result = query.list();
				}
			}

			// One commit serves whichever branch ran. Each branch begins the transaction itself,
			// so a new branch without begin() would make this commit fail.
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			e.printStackTrace();
		} finally {
			session.flush();
			session.clear();
			session.close();
		}
		return result;
	}
}
