/*
 * Section table row as an entity keyed by its section code, so new Section("D") carries only that
 * code. The key annotation on the getter means the provider reads the code through getCdSection.
 */
package com.galrebex.cms.pojo.table;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "[Section]")
public class Section implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdSection = null;

	public Section() { }

	public Section(String cdSection) {
		this.cdSection = cdSection;
	}

	/**
	 * @return the cdSection
	 */
	@Id
	public String getCdSection() {
		return cdSection;
	}

	/**
	 * @param cdSection the cdSection to set
	 */
	public void setCdSection(String cdSection) {
		this.cdSection = cdSection;
	}

}
