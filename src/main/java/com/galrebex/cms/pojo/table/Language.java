/*
 * Language table row as an entity keyed by its language code string. The key annotation on the
 * getter makes the provider use property access, through getCdLanguage and setCdLanguage.
 */
package com.galrebex.cms.pojo.table;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "[Language]")
public class Language implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdLanguage = null;

	public Language() { }

	public Language(String cdLanguage) {
		this.cdLanguage = cdLanguage;
	}

	/**
	 * @return the cdLanguage
	 */
	@Id
	public String getCdLanguage() {
		return cdLanguage;
	}

	/**
	 * @param cdLanguage the cdLanguage to set
	 */
	public void setCdLanguage(String cdLanguage) {
		this.cdLanguage = cdLanguage;
	}

}
