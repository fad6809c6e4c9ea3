/*
 * Hibernate data access for Item rows, called by ItemController. Every read obtains a session from
 * HibernateUtil and runs one HQL query inside a transaction. On HibernateException it rolls back
 * and prints the stack trace. The finally block flushes, clears and closes the session, so
 * returned items are detached. Reads exclude Status '12', the value ItemController.deleteItem
 * writes for a soft delete, while insert, update and delete hand the entity to HibernateUtil.
 */
package com.norledor.ecash.impls;

import com.nhn.utilities.HibernateUtil;
import com.norledor.ecash.IECashItem;
import com.norledor.ecash.domain.Item;
import com.norledor.sworld.communication.customer.object.ItemFilterDto;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

public class ItemDAO implements IECashItem {

	/**
	 * Lấy danh sách Item theo GrougId
	 * 
	 * @param groupItemId
	 * @return List<Item>
	 */
	@Override
	public List<Item> getByGroupItemId(long groupItemId) {
		Session session = HibernateUtil.getSession();
		// Starts empty so that a HibernateException returns an empty list rather than null.
		List<Item> lstItem = new ArrayList<Item>();
		try {
			session.getTransaction().begin();
			String strQuery = "FROM Item WHERE GroupId=:groupItemId and Status <> '12'";
			Query query = session.createQuery(strQuery);
			query.setParameter("groupItemId", groupItemId);
			lstItem = query.list();
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			e.printStackTrace();
		} finally {
			session.flush();
			session.clear();
			session.close();
		}
		return lstItem;
	}

	/**
	 * Thêm mới một bản ghi vào database
	 * 
	 * @param item
	 * @return item
	 */
	@Override
	public Item insertItem(Item item) {
		return (Item) HibernateUtil.insertObject(item);
	}

	/**
	 * Cập nhật một bản ghi trong database
	 * 
	 * @param item
	 * @return item
	 */
	@Override
	public Item updateItem(Item item) {
		return (Item) HibernateUtil.updateObject(item);
	}

	/**
	 * Xoá một bản ghi trong database
	 * 
	 * @param itemId
	 * @return int
	 */
	@Override
	public int deleteItem(long itemId) {
		// The empty Item carries no data; it is passed to HibernateUtil.deleteById with itemId,
		// separate from the status-based delete in ItemController.
		Item item = new Item();
		return HibernateUtil.deleteById(item, itemId);
	}

	/**
	 * Lấy tất cả Item trong quầy
	 * 
	 * @return List<Item>
	 */
	@Override
	public List<Item> getAllItem() {
		Session session = HibernateUtil.getSession();
		List<Item> result = new ArrayList<Item>();
		try {
			session.getTransaction().begin();
			String strQuery = "FROM Item WHERE Status <> '12'";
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
	 * Tìm kiếm 1 item theo ItemId
	 * 
	 * @param itemId
	 * @return item
	 */
	@Override
	public Item getByItemId(long itemId) {
		Session session = HibernateUtil.getSession();
		// Returned only if the query throws. Otherwise uniqueResult() gives null when no
		// non-deleted Item has this Id, and throws HibernateException when several do.
		// ItemController.deleteItem relies on the null case.
		Item result = new Item();
		try {
			session.getTransaction().begin();
			String strQuery = "FROM Item WHERE Id = :itemid and Status <> '12'";
			Query query = session.createQuery(strQuery);
			query.setParameter("itemid", itemId);
			result = (Item) query.uniqueResult();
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
	 * Lấy danh sách Item theo groupId và điều kiện filter
	 * 
	 * @param groupItemId
	 * @param filter
	 * @return List<Item>
	 */
	@Override
	public List<Item> getListItemByGroupItemId(long groupItemId, ItemFilterDto filter) {
		Session session = HibernateUtil.getSession();
		List<Item> result = new ArrayList<Item>();
		try {
			// Converts the filter into an HQL fragment. A null filter raises NullPointerException,
			// which is not a HibernateException and so escapes, though finally still closes the
			// session.
			String search = filter.clone();
			// A groupItemId of 0 drops the GroupId restriction, and an empty fragment drops the
			// extra condition, giving four query shapes.
			if (groupItemId != 0) {
				if (!search.isEmpty()) {
					session.getTransaction().begin();
					// No space follows "and", so the fragment must start with whitespace and be
					// valid HQL on Item. For example, " Id > 5" yields "... Status <> '12' and Id
					// > 5".
					String strQuery = new StringBuilder("FROM Item WHERE GroupId = :groupId and Status <> '12' and").append(search).toString();
					Query query = session.createQuery(strQuery);
					query.setParameter("groupId", groupItemId);
					result = query.list();
				} else {
					session.getTransaction().begin();
					String strQuery = "FROM Item WHERE GroupId = :groupId and Status <> '12'";
					Query query = session.createQuery(strQuery);
					query.setParameter("groupId", groupItemId);
					result = query.list();
				}
			} else {
				if (!search.isEmpty()) {
					session.getTransaction().begin();
					String strQuery = new StringBuilder("FROM Item WHERE Status <> '12' and").append(search).toString();
					Query query = session.createQuery(strQuery);
					result = query.list();
				} else {
					session.getTransaction().begin();
					String strQuery = "FROM Item WHERE Status <> '12'";
					Query query = session.createQuery(strQuery);
					result = query.list();
				}
			}

			// Each branch begins the transaction itself; this single commit ends whichever one
			// ran.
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
	 * Lấy danh sách Item theo điều kiện search (StartDate, EndDate không được dùng)
	 * 
	 * @param StartDate
	 * @param EndDate
	 * @param search
	 * @return List<Item>, null nếu search rỗng
	 */
	@Override
	public List<Item> getListItemH(String StartDate, String EndDate, String search) {
		Session session = HibernateUtil.getSession();
		List<Item> result = new ArrayList<Item>();
		// The search fragment is both the gate and the only extra condition; StartDate and EndDate
		// never reach the query.
		if (!search.isEmpty()) {
			try {
				session.getTransaction().begin();
				// As in getListItemByGroupItemId, the fragment is appended right after "and" and
				// must begin with whitespace.
				String strQuery = new StringBuilder("FROM Item WHERE Status <> '12' and").append(search).toString();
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
		// The empty-search path skips the try, so the session is closed here directly and no
		// transaction is started.
		session.close();
		// Callers must handle null; ItemController substitutes an empty list.
		return null;
	}

	/**
	 * Lấy tất cả Item chưa bị xoá khi có điều kiện search (StartDate, EndDate không được dùng)
	 * 
	 * @param StartDate
	 * @param EndDate
	 * @param search
	 * @return List<Item>, null nếu search rỗng
	 */
	@Override
	public List<Item> getListItem(String StartDate, String EndDate, String search) {
		Session session = HibernateUtil.getSession();
		List<Item> result = new ArrayList<Item>();
		// Only whether search is empty matters. The query below ignores its contents and the dates
		// and returns every non-deleted Item, which ItemController then narrows by start date.
		if (!search.isEmpty()) {
			try {
				session.getTransaction().begin();
				String strQuery = "FROM Item WHERE Status <> '12'";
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
		session.close();
		// Null again for an empty search, matching getListItemH, so both callers can share the
		// same null handling.
		return null;
	}
}
