/*
 * Serves card configuration records through one shared instance. Most reads and writes go straight
 * to ConfigDAO. The two org-code methods first turn a code into an organisation id through
 * OrganizationDAOImpl and then reuse getByOrgId. The sync variant keeps only records whose sync
 * number is not 1. Deletion keeps the row and only changes its status.
 */
package com.norledor.ecash.impls;

import com.nhn.utilities.HibernateUtil;
import com.norledor.ecash.domain.ConfigCard;
import com.norledor.sworld.cms.domain.Organization;
import com.norledor.sworld.cms.impls.OrganizationDAOImpl;
import com.norledor.sworld.communication.customer.object.ConfigCardFilterDto;

import java.util.ArrayList;
import java.util.List;

public class ConfigController {

	/**
	 * The constructor is private, so callers reach the DAOs only through this instance.
	 */
	public static final ConfigController Instance = new ConfigController();
	private ConfigDAO configDAO = new ConfigDAO();
	private OrganizationDAOImpl orgDAO = new OrganizationDAOImpl();
	
	private ConfigController(){}

	public List<ConfigCard> getByOrgId(long orgId){
		return configDAO.getByOrgId(orgId);
	}
	
	public List<ConfigCard> getByOrgCode(String orgCode){
		List<ConfigCard> lstConfig = new ArrayList<ConfigCard>();
		// The code is matched as an issuer code here, while getByOrgCodeSync uses a plain org-code
		// lookup.
		Organization org =  orgDAO.getOrgByIssuerCode(orgCode);
		// An unknown code gives the empty list created above, never null.
		if(org != null){
			lstConfig = getByOrgId(org.getOrgId());
		}
		return lstConfig;
	}
	
	/** configs of the organization that are not yet synchronized */
	public List<ConfigCard> getByOrgCodeSync(String orgCode){
		List<ConfigCard> lstConfigSend = new ArrayList<ConfigCard>();
		Organization org = orgDAO.getByOrgCode(orgCode);
		if(org != null){
			List<ConfigCard> lstConfig = getByOrgId(org.getOrgId());
			if(lstConfig.size() != 0){
				for(ConfigCard config : lstConfig){
					// Only a sync number of exactly 1 is left out; 0 or any other value is
					// returned for sending.
					if(config.getSnysDataNumber() != 1){
						lstConfigSend.add(config);
					}
				}
				return lstConfigSend;
			}
		}
		return lstConfigSend;
	}
	
	/**
	 * Each record is written through HibernateUtil directly, not through ConfigDAO. The list
	 * passed in is returned unchanged.
	 */
	public List<ConfigCard> updateListReturn(List<ConfigCard> lstConfig){
		for(ConfigCard config : lstConfig){
			HibernateUtil.updateObject(config);
		}
		return lstConfig;
	}
	
	public ConfigCard insertConfigCard(ConfigCard config){
		return configDAO.insertConfigCard(config);
	}
	
	public ConfigCard updateConfigCard(ConfigCard config){
		return configDAO.updateConfigCard(config);
	}
	
	/**
	 * Returns 0 when no record has this id, otherwise the count from HibernateUtil.update. The row
	 * is kept and only its status is set to 12.
	 */
	public int deleteConfigCard(long configId){
		ConfigCard config = getConfigByConfigId(configId);
		if(config == null){
			return 0;
		}
		config.setStatus(12);
		return HibernateUtil.update(config);
	}
	
	public List<ConfigCard> getAllConfigCard(){
		return configDAO.getAllConfigCard();
	}
	
	public ConfigCard getConfigByConfigId(long configId){
		return configDAO.getConfigByConfigId(configId);
	}
	
	public List<ConfigCard> getListConfigByConfigId(long configId, ConfigCardFilterDto filter){
		return configDAO.getListConfigByConfigId(configId, filter);
	}
	
	public List<ConfigCard> getListConfigByDateNow(long orgId){
		return configDAO.getListConfigByDateNow(orgId);
	}
	
	/**
	 * This overload takes the date as text from the caller instead of leaving it to the DAO.
	 */
	public List<ConfigCard> getListConfigByDateNow(String datenow, long orgId){
		return configDAO.getListConfigByDateNow(datenow, orgId);
	}
}
