package com.galrebex.cms.pojo.table;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Seat row as JetsComm carries it between the ticketing server and its callers. The client reads
 * none of its columns, so none are mapped here.
 */
@Entity
@Table(name = "[Seat]")
public class Seat implements Serializable {

	private static final long serialVersionUID = 1L;

}
