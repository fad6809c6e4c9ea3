package com.nhn.utilities;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * One SessionFactory built from hibernate.cfg.xml; each write runs in its own session and
 * transaction, rolled back on HibernateException.
 */
public class HibernateUtil {

	private static final SessionFactory sessionFactory = new Configuration().configure().buildSessionFactory();

	public static Session getSession() {
		return sessionFactory.openSession();
	}

	/**
	 * Runs an HQL query in its own transaction.
	 * 
	 * @param maxResults at most this many rows, 0 for all
	 * @param params parameter names and values, in pairs
	 * @return the rows, an empty list on failure
	 */
	public static <T> List<T> query(String hql, int maxResults, Object... params) {
		Session session = getSession();
		List<T> result = new ArrayList<T>();
		try {
			session.getTransaction().begin();
			Query query = session.createQuery(hql);
			for (int i = 0; i < params.length; i += 2) {
				query.setParameter((String) params[i], params[i + 1]);
			}
			if (maxResults > 0) {
				query.setMaxResults(maxResults);
			}
			result = query.list();
			session.getTransaction().commit();
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			e.printStackTrace();
		} finally {
			session.close();
		}
		return result;
	}

	/**
	 * @return the first row of the query, null when none
	 */
	public static <T> T first(String hql, Object... params) {
		List<T> result = query(hql, 1, params);
		return result.isEmpty() ? null : result.get(0);
	}

	/**
	 * @return the saved object, null on failure
	 */
	public static Object insertObject(Object obj) {
		Session session = getSession();
		try {
			session.getTransaction().begin();
			session.save(obj);
			session.getTransaction().commit();
			return obj;
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			e.printStackTrace();
			return null;
		} finally {
			session.close();
		}
	}

	/**
	 * Merges the object, so a record that is not in the database yet is inserted.
	 * 
	 * @return the merged object, null on failure
	 */
	public static Object updateObject(Object obj) {
		Session session = getSession();
		try {
			session.getTransaction().begin();
			Object merged = session.merge(obj);
			session.getTransaction().commit();
			return merged;
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			e.printStackTrace();
			return null;
		} finally {
			session.close();
		}
	}

	/**
	 * @return 1 when updated, 0 on failure
	 */
	public static int update(Object obj) {
		Session session = getSession();
		try {
			session.getTransaction().begin();
			session.update(obj);
			session.getTransaction().commit();
			return 1;
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			e.printStackTrace();
			return 0;
		} finally {
			session.close();
		}
	}

	/**
	 * Deletes the row of the object's entity class with that id.
	 * 
	 * @return 1 when deleted, 0 otherwise
	 */
	public static int deleteById(Object obj, long id) {
		Session session = getSession();
		try {
			session.getTransaction().begin();
			Object row = session.get(obj.getClass(), id);
			if (row == null) {
				session.getTransaction().rollback();
				return 0;
			}
			session.delete(row);
			session.getTransaction().commit();
			return 1;
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			e.printStackTrace();
			return 0;
		} finally {
			session.close();
		}
	}
}
