package com.galrebex.cms.pojo.table;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * TicketModelField row as JetsComm carries it between the ticketing server and its callers. The client reads
 * none of its columns, so none are mapped here.
 */
@Entity
@Table(name = "[TicketModelField]")
public class TicketModelField implements Serializable {

	private static final long serialVersionUID = 1L;

}
