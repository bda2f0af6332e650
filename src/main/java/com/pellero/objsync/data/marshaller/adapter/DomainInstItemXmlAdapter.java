/*
 * Adapter for DomainInstItem that Base64-encodes DOMAIN_PASSWD when marshalling and decodes it
 * when unmarshalling. Each direction builds a new DomainInstItem from the input and replaces only
 * the password on that new object before returning it.
 */
package com.pellero.objsync.data.marshaller.adapter;

import com.pellero.middle.transport.DomainInstItem;

import org.apache.commons.codec.binary.Base64;

public class DomainInstItemXmlAdapter extends TopLevelObjectXmlAdapter<DomainInstItem>
{

	@Override
	public Class<DomainInstItem> getTopLevelClass()
	{
		return DomainInstItem.class;
	}

	@Override
	public DomainInstItem marshal(DomainInstItem domain) throws Exception
	{
		DomainInstItem convertedDomain = new DomainInstItem(domain);
		convertedDomain.DOMAIN_PASSWD = encode(convertedDomain.DOMAIN_PASSWD);
		return convertedDomain;
	}

	@Override
	public DomainInstItem unmarshal(DomainInstItem domain) throws Exception
	{
		DomainInstItem convertedDomain = new DomainInstItem(domain);
		convertedDomain.DOMAIN_PASSWD = decode(convertedDomain.getDOMAIN_PASSWD());
		return convertedDomain;
	}

	// Base64 encoding and decoding of the domain password.
	
	private String encode(String string) {
		
		// A null password stays null in both directions instead of failing in getBytes.
		if (string == null) {
		    return null;
		}

		// getBytes and new String use the platform default charset, so a value round-trips only
		// when both sides share that charset.
		byte [] encoding = Base64.encodeBase64(string.getBytes());
		
		return new String(encoding);
	}

	private String decode(String string) {
		
		if (string == null) {
		    return null;
		}

		byte [] decoding = Base64.decodeBase64(string.getBytes());
		
		return new String(decoding);
	}
}
