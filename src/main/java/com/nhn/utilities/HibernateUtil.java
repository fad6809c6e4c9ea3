/*
 * Gives the DAOs one place to run HQL and to save, merge, update or delete entities. Every public
 * helper goes through inTransaction, so failures are printed and reach callers as null, an empty
 * list or 0 instead of exceptions. Named parameters travel as name-value pairs into createQuery.
 * first and queryByIdAndField are built on query and share its failure rule.
 */
package com.nhn.utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * One SessionFactory built from hibernate.cfg.xml; each call runs in its own session and
 * transaction, rolled back on HibernateException.
 */
public class HibernateUtil {

	/**
	 * Built once when the class loads; if the configuration cannot be read, the class fails to
	 * initialise and every later use of it throws.
	 */
	private static final SessionFactory sessionFactory = new Configuration().configure().buildSessionFactory();

	public static Session getSession() {
		return sessionFactory.openSession();
	}

	/**
	 * @return what the work returns, null on failure
	 */
	private static Object inTransaction(Function<Session, Object> work) {
		// Only HibernateException is caught; any other runtime exception reaches the caller, with
		// the session still closed by finally.
		Session session = getSession();
		try {
			session.getTransaction().begin();
			Object result = work.apply(session);
			session.getTransaction().commit();
			return result;
		} catch (HibernateException e) {
			session.getTransaction().rollback();
			e.printStackTrace();
			return null;
		} finally {
			session.close();
		}
	}

	/**
	 * @param params parameter names and values, in pairs
	 */
	private static Query createQuery(Session session, String hql, Object... params) {
		Query query = session.createQuery(hql);
		// Walks the array two at a time, so even indexes must be String names; for ("serial", s,
		// "isLasted", 1) it binds :serial to s and :isLasted to 1.
		for (int i = 0; i < params.length; i += 2) {
			query.setParameter((String) params[i], params[i + 1]);
		}
		return query;
	}

	/**
	 * Runs an HQL query.
	 * 
	 * @param maxResults at most this many rows, 0 for all
	 * @param params parameter names and values, in pairs
	 * @return the rows, an empty list on failure
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> query(String hql, int maxResults, Object... params) {
		Object result = inTransaction(session -> {
			Query query = createQuery(session, hql, params);
			// A limit of 0 or below leaves the row count unbounded.
			if (maxResults > 0) {
				query.setMaxResults(maxResults);
			}
			return query.list();
		});
		return result != null ? (List<T>) result : new ArrayList<T>();
	}

	/**
	 * Runs an HQL update or delete.
	 * 
	 * @return how many rows it changed, 0 on failure
	 */
	public static int execute(String hql, Object... params) {
		Object result = inTransaction(session -> createQuery(session, hql, params).executeUpdate());
		return result != null ? (Integer) result : 0;
	}

	/**
	 * @return the first row of the query, null when none
	 */
	public static <T> T first(String hql, Object... params) {
		// Asks for one row only, so the ORDER BY in the HQL decides which row comes first.
		List<T> result = query(hql, 1, params);
		return result.isEmpty() ? null : result.get(0);
	}

	/**
	 * The entity's rows that are not deleted (Status 12), matching Id when id is not 0 and the
	 * field when value is not 0.
	 */
	public static <T> List<T> queryByIdAndField(String entity, long id, String field, long value) {
		StringBuilder strQuery = new StringBuilder("FROM ").append(entity).append(" WHERE Status <> 12");
		List<Object> params = new ArrayList<Object>();
		if (id != 0) {
			strQuery.append(" and Id = :id");
			params.add("id");
			params.add(id);
		}
		if (value != 0) {
			// The field name is pasted into the HQL, so it must be a mapped property; for
			// ConfigCard with id 0, field OrgId and value 5 this builds FROM ConfigCard WHERE
			// Status <> 12 and OrgId = :value, with value bound to 5.
			strQuery.append(" and ").append(field).append(" = :value");
			params.add("value");
			params.add(value);
		}
		return query(strQuery.toString(), 0, params.toArray());
	}

	/**
	 * @return the saved object, null on failure
	 */
	public static Object insertObject(Object obj) {
		return inTransaction(session -> {
			// save writes the generated Id into obj itself, which is why callers read the Id from
			// the object they passed in.
			session.save(obj);
			return obj;
		});
	}

	/**
	 * Merges the object, so a record that is not in the database yet is inserted.
	 * 
	 * @return the merged object, null on failure
	 */
	public static Object updateObject(Object obj) {
		return inTransaction(session -> session.merge(obj));
	}

	/**
	 * @return 1 when updated, 0 on failure
	 */
	public static int update(Object obj) {
		return inTransaction(session -> {
			session.update(obj);
			return obj;
		}) != null ? 1 : 0;
	}

	/**
	 * Deletes the row of the object's entity class with that id.
	 * 
	 * @return 1 when deleted, 0 otherwise
	 */
	public static int deleteById(Object obj, long id) {
		return inTransaction(session -> {
			// obj only supplies the entity class; the row is loaded by id whatever its Status and
			// removed outright, and a missing row makes the result 0.
			Object row = session.get(obj.getClass(), id);
			if (row != null) {
				session.delete(row);
			}
			return row;
		}) != null ? 1 : 0;
	}
}
