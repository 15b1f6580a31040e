/*
 * Hold table row as an entity, identified only by its hold id. Because the key annotation is on
 * the getter, the persistence provider reads and writes the id through the getter and setter.
 */
package com.galrebex.cms.pojo.table;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "[Hold]")
public class Hold implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer idHold = null;

	public Hold() { }

	public Hold(Integer idHold) {
		this.idHold = idHold;
	}

	/**
	 * @return the idHold
	 */
	@Id
	public Integer getIdHold() {
		return idHold;
	}

	/**
	 * @param idHold the idHold to set
	 */
	public void setIdHold(Integer idHold) {
		this.idHold = idHold;
	}

}
