package com.norledor.sworld.ps.impl;

import com.nhn.utilities.HibernateUtil;
import com.norledor.sworld.ps.domain.ChipPersonalization;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

public class ChipPersonalizationController {

	public static final ChipPersonalizationController Instance = new ChipPersonalizationController();

	/**
	 * @return the newest personalization with that SerialNumber, null when none
	 */
	public ChipPersonalization getBySerial(String serial) {
		return HibernateUtil.first("FROM ChipPersonalization WHERE SerialNumber = :serial ORDER BY Id DESC", "serial", serial);
	}

	/**
	 * Deletes the personalization rows of the card.
	 * 
	 * @return how many rows were deleted, 0 on failure
	 */
	public int clearCardData(String serial) {
		Session session = HibernateUtil.getSession();
		int result = 0;
		try {
			session.getTransaction().begin();
			String strQuery = "DELETE FROM ChipPersonalization WHERE SerialNumber=:serial";
			Query query = session.createQuery(strQuery);
			query.setParameter("serial", serial);
			result = query.executeUpdate();
			session.getTransaction().commit();
		} catch (HibernateException e) {
			result = 0;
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
