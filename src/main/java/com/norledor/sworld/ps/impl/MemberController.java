/*
 * Fetches a Member by its generated Id with an HQL query run by HibernateUtil, through one shared
 * Instance.
 */
package com.norledor.sworld.ps.impl;

import com.nhn.utilities.HibernateUtil;
import com.norledor.sworld.ps.domain.Member;

public class MemberController {

	public static final MemberController Instance = new MemberController();

	/**
	 * @return the member with that Id, null when none
	 */
	public Member getMemberById(long id) {
		return HibernateUtil.first("FROM Member WHERE Id = :id", "id", id);
	}
}
